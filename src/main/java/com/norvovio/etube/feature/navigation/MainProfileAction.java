/*
 * Binds a RouteController and a MainProfileViewModel to a no-argument callback. Code 0 calls
 * showAdThenGoBack and any other code calls navigateBackWithLoading. Both methods are on the same
 * nav host helper class and get the same two captures.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

import com.norvovio.etube.feature.screen.account.viewmodels.MainProfileViewModel;

import routing.RouteController;

/** Runs one of the profile navigation callbacks, chosen by {@code input}. */
public final class MainProfileAction implements ClickCallback {
    public MainProfileAction(RouteController controller, MainProfileViewModel model, int in) {
        input = in;
        navController = controller;
        profileModel = model;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so every nonzero code, not just 1, takes the navigateBackWithLoading
        // path.
        switch (input) {
            default: return ETubeAppKt$ETubeNavHost$2$1$3$1$16.navigateBackWithLoading(navController, profileModel);
            case 0: return ETubeAppKt$ETubeNavHost$2$1$3$1$16.showAdThenGoBack(navController, profileModel);
        }
    }

    public final int input;
    public final RouteController navController;
    public final MainProfileViewModel profileModel;
}
