/*
 * Binds a library view model and the shared view model to a callback for deleting a playlist. Code
 * 0 calls onDeletePlaylistCancelled, and any other code calls onDeletePlaylistConfirmed. A wrong
 * nonzero code therefore confirms the deletion instead of cancelling it. Both handlers get the
 * same two captures.
 */
package com.norvovio.etube.feature.navigation;

import functions.ClickCallback;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

/** Runs one of the playlist deletion callbacks, chosen by {@code input}. */
public final class MyLibraryAction implements ClickCallback {
    public MyLibraryAction(MyLibraryViewModel model, SharedViewModel sharedModel, int in) {
        this.input = in;
        this.libraryModel = model;
        this.sharedModel = sharedModel;
    }

    @Override
    public final Object invoke() {
        switch (input) {
            default: return MainViewKt.onDeletePlaylistConfirmed(libraryModel, sharedModel);
            case 0: return MainViewKt.onDeletePlaylistCancelled(libraryModel, sharedModel);
        }
    }

    public final int input;
    public final MyLibraryViewModel libraryModel;
    public final SharedViewModel sharedModel;
}
