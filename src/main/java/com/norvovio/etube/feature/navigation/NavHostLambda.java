package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

/** Runs one of the no-argument nav host callbacks, chosen by {@code input}. */
public final class NavHostLambda implements ClickCallback {
    public NavHostLambda(int in) {
        input = in;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 pick their own handlers. Any other value, including negatives, runs the $19
        // handler.
        switch (input) {
            case 1: return ETubeAppKt$ETubeNavHost$2$1$3$1$18.doNothing();
            case 0: return ETubeAppKt$ETubeNavHost$2$1$3$1$1.doNothing();
            default: return ETubeAppKt$ETubeNavHost$2$1$3$1$19.doNothing();
        }
    }

    public final int input;
}
