/*
 * Adapts one of three MainViewKt handlers to the single-argument invoke of c_2, and an integer
 * fixed at construction chooses the handler. Each call passes the stored target and
 * SharedViewModel along with the value invoke receives. The target's type must match the variant,
 * because invoke casts it on every call.
 */
package com.norvovio.etube.feature.navigation;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

import r3.C_2;

import W7.c_2;

public final class MyLibraryCallback2 implements c_2 {

    // Selects which MainViewKt callback invoke() forwards to.
    public final int variant;
    /**
     * Cast to MyLibraryViewModel for variants 0 and 1 and to C_2 for any other variant; a
     * mismatched type fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    public final SharedViewModel sharedViewModel;

    public MyLibraryCallback2(SharedViewModel sharedViewModel, Object target, int variant) {
        this.variant = variant;
        this.sharedViewModel = sharedViewModel;
        this.target = target;
    }

    /**
     * Fixes variant 0, so invoke treats its argument as a String title.
     */
    public MyLibraryCallback2(MyLibraryViewModel myLibraryViewModel, SharedViewModel sharedViewModel) {
        this.variant = 0;
        this.target = myLibraryViewModel;
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return MainViewKt.onUpdatePlaylistTitle((MyLibraryViewModel) this.target, this.sharedViewModel, (String) value);
            case 1:
                return MainViewKt.onUpdatePlaylistSuccess(this.sharedViewModel, (MyLibraryViewModel) this.target, (PlaylistModel) value);
            // Every variant other than 0 or 1, negative values included, lands here and reads the
            // value as a PlaylistModel.
            default:
                return MainViewKt.onAddPlaylistSuccess(this.sharedViewModel, (C_2) this.target, (PlaylistModel) value);
        }
    }
}
