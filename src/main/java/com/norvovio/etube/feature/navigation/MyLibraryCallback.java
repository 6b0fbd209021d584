/*
 * Turns one library view model into four single-argument handlers. Code 0 takes a TextFieldInput
 * for the new-playlist text, 1 takes a Boolean error flag, and 2 takes a String to submit as a
 * playlist. Any other code takes an Integer for onOpenBottomSheetCreateChanged.
 */
package com.norvovio.etube.feature.navigation;

import functions.OneArgFunction;

import text.TextFieldInput;

import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

/** Forwards a single value to the library handler chosen by {@code input}. */
public final class MyLibraryCallback implements OneArgFunction {
    public MyLibraryCallback(MyLibraryViewModel model, int in) {
        this.input = in;
        this.libraryModel = model;
    }

    @Override
    public final Object invoke(Object o) {
        // The value is cast inside each case, so the caller must pass the type its code expects,
        // or a ClassCastException is thrown.
        switch (input) {
            case 2: return MainViewKt.onAddPlaylistSubmitted(libraryModel, (String) o);
            case 1: return MainViewKt.onTextFieldErrorChanged(libraryModel, (Boolean) o);
            case 0: return MainViewKt.onNewPlaylistChanged(libraryModel, (TextFieldInput) o);
            default: return MainViewKt.onOpenBottomSheetCreateChanged(libraryModel, ((Integer) o));
        }
    }

    public final int input;
    public final MyLibraryViewModel libraryModel;
}
