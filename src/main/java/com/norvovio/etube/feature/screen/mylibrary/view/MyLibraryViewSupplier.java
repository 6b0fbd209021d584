/*
 * Binds a MyLibraryViewModel to one of three no-argument actions. kind 0 opens the filter bottom
 * sheet, kind 1 activates search, and any other kind opens the create-playlist sheet.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import W7.a_2;

import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;

public final class MyLibraryViewSupplier implements a_2 {
    public final int kind;
    public final MyLibraryViewModel model;

    public MyLibraryViewSupplier(MyLibraryViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ChildMyLibraryViewKt.openBottomSheetFilter(this.model);
            }
            case 1: {
                return MyLibraryViewKt.activateSearch(this.model);
            }
            // No bounds check on kind: negative values and values of 2 or more all open the
            // create-playlist sheet.
            default:
                return MyLibraryViewKt.openCreatePlaylistSheet(this.model);
        }
    }
}
