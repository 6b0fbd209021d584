/*
 * Builds a single OneArgFunction whose behaviour is fixed by the kind code given at construction.
 * On invoke it casts the argument to the type the chosen target expects and returns that target's
 * result, so one class covers seven splash and loading callbacks.
 */
package com.norvovio.etube.feature.screen.splash.view;

import functions.OneArgFunction;

import loading.LoadingEvent;
import loading.LoadingResult;

import animation.TransitionScope;

public final class SplashViewFunction1 implements OneArgFunction {
    /**
     * Values 0 to 5 select a listed case, and any other value, negatives included, falls to
     * exitOffset.
     */
    public final int kind;

    public SplashViewFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts on its own, so an argument of the wrong type for the kind throws
        // ClassCastException. A null argument passes the cast and reaches the target as null.
        switch (kind) {
            case 0:
                return LoadingViewKt$LoadingView$2$1$2$1.handleEvent((LoadingEvent) arg);
            case 1:
                return LoadingViewKt$LoadingView$2$1$2$1.handleResult((LoadingResult) arg);
            case 2:
                return LoadingViewKt.onLoadingResult((LoadingResult) arg);
            case 3:
                return LoadingViewKt.onLoadingEvent((LoadingEvent) arg);
            case 4:
                return SplashViewKt.splashTransition((TransitionScope) arg);
            case 5:
                return SplashViewKt.enterOffset((Integer) arg);
            default:
                return SplashViewKt.exitOffset((Integer) arg);
        }
    }
}
