/*
 * Turns a PlaylistModel argument into a navigation call with the NavController stored at
 * construction. The variant picks which of two explore destinations opens.
 */
package com.norvovio.etube.feature.screen.search.view;

import functions.OneArgFunction;

import com.norvovio.etube.core.model.PlaylistModel;

import navigation.NavController;

public final class SearchPlaylistScopeFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final NavController navController;

    public SearchPlaylistScopeFunction(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The model goes first and the controller second, matching the helpers' parameter
                // order. Any variant other than 0 takes the Sixteen route.
                return SearchViewKt.navigateToExploreTwentyOne((PlaylistModel) obj, this.navController);
            default:
                return SearchViewKt.navigateToExploreSixteen((PlaylistModel) obj, this.navController);
        }
    }
}
