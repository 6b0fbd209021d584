/*
 * Stores the search UI state, both view models, two callbacks and a float dimension at
 * construction. On invoke it passes all six, with the given ListContentScope, to one of three list
 * builders in SearchResultViewKt. The same stored values reach whichever builder runs, so only the
 * variant decides whether playableResultsContent, playableResultsSection or playableResultsList
 * fills the scope.
 */
package com.norvovio.etube.feature.screen.search.view;

import layout.ListContentScope;

import functions.OneArgFunction;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.search.state.SearchUiState;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class SearchResultContentFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final float dimension;
    public final SearchUiState uiState;
    public final SearchViewModel searchViewModel;
    public final PlayerViewModel playerViewModel;
    public final OneArgFunction primaryCallback;
    public final OneArgFunction secondaryCallback;

    /**
     * The float and the variant come last in the argument list. Callers must keep this order,
     * because the two callbacks share a type: swapping them compiles without error but sends each
     * to the other's slot.
     */
    public SearchResultContentFunction(SearchUiState searchUiState, SearchViewModel searchViewModel, PlayerViewModel playerViewModel, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, float f, int i) {
        this.variant = i;
        this.uiState = searchUiState;
        this.searchViewModel = searchViewModel;
        this.playerViewModel = playerViewModel;
        this.primaryCallback = oneArgFunction;
        this.secondaryCallback = oneArgFunction2;
        this.dimension = f;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SearchResultViewKt.playableResultsContent(this.uiState, this.searchViewModel, this.playerViewModel, this.primaryCallback, this.secondaryCallback, this.dimension, (ListContentScope) obj);
            case 1:
                return SearchResultViewKt.playableResultsSection(this.uiState, this.searchViewModel, this.playerViewModel, this.primaryCallback, this.secondaryCallback, this.dimension, (ListContentScope) obj);
            default:
                // Variant 2 and any other value end up here.
                return SearchResultViewKt.playableResultsList(this.uiState, this.searchViewModel, this.playerViewModel, this.primaryCallback, this.secondaryCallback, this.dimension, (ListContentScope) obj);
        }
    }
}
