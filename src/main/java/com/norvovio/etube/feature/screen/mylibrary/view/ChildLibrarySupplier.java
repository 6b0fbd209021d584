/*
 * Wraps a no-argument callback and forwards it to one of two ChildMyLibraryView actions on invoke.
 * kind 0 runs the liked-song action, and every other kind runs the recent-play action.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import W7.a_2;

public final class ChildLibrarySupplier implements a_2 {
    public final int kind;
    public final a_2 source2;

    public ChildLibrarySupplier(a_2 callback, int kind) {
        this.kind = kind;
        this.source2 = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ChildMyLibraryViewKt$ChildMyLibraryView$1$4$1$1$1.runLikeSongAction(this.source2);
            }
            default: {
                // Any kind other than 0 reaches this branch, so an unexpected value such as 5
                // still runs the recent-play action.
                return ChildMyLibraryViewKt$ChildMyLibraryView$1$4$1$1$1.runRecentPlayAction(this.source2);
            }
        }
    }
}
