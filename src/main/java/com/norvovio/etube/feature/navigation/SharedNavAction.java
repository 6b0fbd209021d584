/*
 * Binds a RouteController and the shared view model to a no-argument back callback. Both codes
 * call the same $19$2 helper with the same two captures: code 0 calls popBackAndLoad and any other
 * code calls onBack.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

import com.norvovio.etube.core.viewmodels.SharedViewModel;

import routing.RouteController;

/** Runs one of the shared navigation callbacks, chosen by {@code input}. */
public final class SharedNavAction implements ClickCallback {
    public SharedNavAction(RouteController controller, SharedViewModel model, int in) {
        input = in;
        navController = controller;
        sharedModel = model;
    }

    @Override
    public final Object invoke() {
        switch (input) {
            case 0: return ETubeAppKt$ETubeNavHost$2$1$3$1$19$2.popBackAndLoad(navController, sharedModel);
            default: return ETubeAppKt$ETubeNavHost$2$1$3$1$19$2.onBack(navController, sharedModel);
        }
    }

    public final int input;
    public final RouteController navController;
    public final SharedViewModel sharedModel;
}
