/*
 * Holds one e_2 wrapping the drawing singleton, built once when the class initializes; every call
 * to the getter returns that same object.
 */
package com.norvovio.etube.feature.screen.addplaylist.view;

import W7.e_2;

public final class ComposableSingletons$AddPlaylistViewKt {
    public static final ComposableSingletons$AddPlaylistViewKt INSTANCE = new ComposableSingletons$AddPlaylistViewKt();

    private static e_2 lambda_1 = new d0.a_2(-2144927815, ComposableSingletons$AddPlaylistViewKt$1.INSTANCE, false);

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
