/*
 * Passes the stored search state, view model, two callbacks and float dimension, together with the
 * ListContentScope given to invoke, to resultsContent for variant 0 and to resultsSection for any
 * other value.
 */
package com.norvovio.etube.feature.screen.search.view;

import layout.ListContentScope;

import functions.OneArgFunction;

import com.norvovio.etube.feature.screen.search.state.SearchUiState;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class SearchResultSlotFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final float dimension;
    public final SearchUiState uiState;
    public final SearchViewModel searchViewModel;
    public final OneArgFunction primaryCallback;
    public final OneArgFunction secondaryCallback;

    /**
     * Both callbacks have the OneArgFunction type, so passing them in swapped order compiles but
     * swaps their roles inside the builders.
     */
    public SearchResultSlotFunction(SearchUiState searchUiState, SearchViewModel searchViewModel, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, float f, int i) {
        this.variant = i;
        this.uiState = searchUiState;
        this.searchViewModel = searchViewModel;
        this.primaryCallback = oneArgFunction;
        this.secondaryCallback = oneArgFunction2;
        this.dimension = f;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if invoke gets anything other than a
                // ListContentScope.
                return SearchResultViewKt.resultsContent(this.uiState, this.searchViewModel, this.primaryCallback, this.secondaryCallback, this.dimension, (ListContentScope) obj);
            default:
                return SearchResultViewKt.resultsSection(this.uiState, this.searchViewModel, this.primaryCallback, this.secondaryCallback, this.dimension, (ListContentScope) obj);
        }
    }
}
