/*
 * Routes one incoming value to the add-playlist handler picked by selector, casting it to that
 * handler's type: Boolean for the active, error and focus flags, String for the query and the
 * playlist name, Integer for the sheet state, and z_2 for the new-playlist field.
 */
package com.norvovio.etube.feature.screen.addplaylist.view;

import H0.Z0_2;

import V0.z_2;

import com.norvovio.etube.feature.screen.addplaylist.viewmodel.AddPlaylistViewModel;

// One-argument callbacks of the add-playlist view, chosen by selector
public final class AddPlaylistViewCallback implements W7.c_2 {
    public final int selector;
    public final Object model;

    public AddPlaylistViewCallback(int selector, Object model) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        // Selectors 0 to 6 expect model to be the AddPlaylistViewModel. Any other selector treats
        // model as a Z0_2 and value as an n0.c_2, so a wrong pairing throws ClassCastException at
        // the cast, before the handler runs.
        switch (selector) {
            case 0:
                return AddPlaylistViewKt.onActiveChanged((AddPlaylistViewModel) model, (Boolean) value);
            case 1:
                return AddPlaylistViewKt.onQueryChanged((AddPlaylistViewModel) model, (String) value);
            case 2:
                return AddPlaylistViewKt.onNewPlaylistChanged((AddPlaylistViewModel) model, (z_2) value);
            case 3:
                return AddPlaylistViewKt.setTextFieldErrorState((AddPlaylistViewModel) model, (Boolean) value);
            case 4:
                return AddPlaylistViewKt.createPlaylist((AddPlaylistViewModel) model, (String) value);
            case 5:
                return AddPlaylistViewKt.setBottomSheetCreateState((AddPlaylistViewModel) model, (Integer) value);
            case 6:
                return AddPlaylistViewKt.onFocusChanged((AddPlaylistViewModel) model, (Boolean) value);
            default:
                return AddPlaylistViewKt$AddPlaylistView$2$1.hideKeyboard((Z0_2) model, (n0.c_2) value);
        }
    }
}
