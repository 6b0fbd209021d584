/*
 * Lets a single-argument function call SearchViewModel in one of two ways, passing the stored view
 * model along with the argument.
 */
package com.norvovio.etube.feature.screen.search.view;

import functions.OneArgFunction;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class SearchPlaylistIndexFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchPlaylistIndexFunction(SearchViewModel searchViewModel, int i) {
        this.variant = i;
        this.viewModel = searchViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 treats the argument as a non-null Integer index, and a null value
                // fails unboxing.
                return SearchResultViewKt.onIndexSelected(this.viewModel, ((Integer) obj).intValue());
            default:
                // Any variant other than 0 runs this line, so the argument must then be a
                // PlaylistModel.
                return SearchViewKt.addRecentSearchItem(this.viewModel, (PlaylistModel) obj);
        }
    }
}
