/*
 * Stateless ClickCallback that returns whatever SplashViewKt.splashAction produces each time it is
 * invoked.
 */
package com.norvovio.etube.feature.screen.splash.view;

import functions.ClickCallback;

public final class SplashViewSupplier implements ClickCallback {
    @Override
    public final Object invoke() {
        return SplashViewKt.splashAction();
    }
}
