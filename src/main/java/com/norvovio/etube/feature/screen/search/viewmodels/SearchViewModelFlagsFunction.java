/*
 * Exposes SearchViewModel.buildSearchUiState as a five-argument function. It unboxes each argument
 * as a Boolean, keeps them in the same positions and passes them with the stored view model.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

import functions.FiveArgFunction;

public final class SearchViewModelFlagsFunction implements FiveArgFunction {
    public final SearchViewModel viewModel;

    public SearchViewModelFlagsFunction(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // functions.FiveArgFunction
    public final Object applyFlags(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // A null argument fails unboxing with a NullPointerException.
        return SearchViewModel.buildSearchUiState(this.viewModel, ((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue(), ((Boolean) obj4).booleanValue(), ((Boolean) obj5).booleanValue());
    }
}
