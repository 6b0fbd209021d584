/*
 * Holds two composable content lambdas that are created once in the static initializer and then
 * shared. lambda_1 wraps the search-icon body and lambda_2 wraps the plus-icon body. Each getter
 * returns the same wrapper instance on every call.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import W7.e_2;

public final class ComposableSingletons$MyLibraryViewKt {
    public static final ComposableSingletons$MyLibraryViewKt INSTANCE = new ComposableSingletons$MyLibraryViewKt();
    private static e_2 lambda_1;
    private static e_2 lambda_2;

    static {
        ComposableSingletons$MyLibraryViewKt$1 content1 = ComposableSingletons$MyLibraryViewKt$1.INSTANCE;
        // The integer is a fixed key passed into the wrapper along with the content. Each lambda
        // gets its own distinct value.
        lambda_1 = new d0.a_2(-971479870, content1, false);
        ComposableSingletons$MyLibraryViewKt$2 content2 = ComposableSingletons$MyLibraryViewKt$2.INSTANCE;
        lambda_2 = new d0.a_2(-1038455623, content2, false);
    }

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final e_2 getLambda_2$app_release() {
        return lambda_2;
    }
}
