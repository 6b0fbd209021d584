/*
 * Wraps an o_2 and forwards it to one of two explore-section openers on invoke. kind 0 calls
 * openExploreSection31, and every other kind calls openExploreSection32.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import W7.a_2;

import r3.o_2;

/**
 * Holds no mutable state, so the same instance can be invoked repeatedly with identical effect on
 * its side.
 */
public final class MyLibraryStateSupplier implements a_2 {
    public final int kind;
    public final o_2 source2;

    public MyLibraryStateSupplier(o_2 navController, int kind) {
        this.kind = kind;
        this.source2 = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return MyLibraryViewKt.openExploreSection31(this.source2);
            }
            default: {
                return MyLibraryViewKt.openExploreSection32(this.source2);
            }
        }
    }
}
