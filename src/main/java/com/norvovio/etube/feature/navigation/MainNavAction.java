/*
 * Adapts two click handlers to one no-argument callback that holds two untyped captured values.
 * Code 0 casts them to a OneArgFunction and a BottomNav for onNavItemClick. Any other code casts
 * them to a PlayerViewModel and a RouteController for onSignInClicked.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;
import functions.OneArgFunction;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

import routing.RouteController;

/** Runs the nav item click (input 0) or the sign-in click callback. */
public final class MainNavAction implements ClickCallback {
    public MainNavAction(Object first, Object second, int in) {
        this.input = in;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The casts happen at click time, so mismatched captures compile and fail with
        // ClassCastException only when invoked.
        switch (input) {
            default: return MainViewKt.onSignInClicked((PlayerViewModel) first, (RouteController) second);
            case 0: return MainNavigationBarKt$MainNavigationBar$1$1.onNavItemClick((OneArgFunction) first, (BottomNav) second);
        }
    }

    public final int input;
    public final Object first;
    public final Object second;
}
