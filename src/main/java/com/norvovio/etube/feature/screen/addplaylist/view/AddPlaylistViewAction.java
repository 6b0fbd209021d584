/*
 * Maps a selector fixed at construction to one of three add-playlist view functions, so one class
 * can serve as the no-argument handler for each of them.
 */
package com.norvovio.etube.feature.screen.addplaylist.view;

import W7.a_2;

import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel;

// No-argument actions of the add-playlist view, chosen by selector
public final class AddPlaylistViewAction implements a_2 {
    public final int selector;
    public final Object model;

    public AddPlaylistViewAction(int selector, Object model) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 cast model to AddPlaylistViewModel. Any other value, negatives
        // included, takes the back path and casts model to a_2, so a mismatched model fails with
        // ClassCastException.
        switch (selector) {
            case 0:
                return AddPlaylistViewKt.openBottomSheetCreate((AddPlaylistViewModel) model);
            case 1:
                return AddPlaylistViewKt.clearTextField((AddPlaylistViewModel) model);
            default:
                return AddPlaylistViewKt.invokeBackCallback((a_2) model);
        }
    }
}
