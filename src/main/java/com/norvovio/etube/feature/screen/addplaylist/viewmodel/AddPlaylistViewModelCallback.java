/*
 * Dispatches one callback value from the playlist API calls by selector: 0 to 2 serve the fetch, 3
 * to 5 the create, and the rest the add-video call. Selectors 0 and 3 take an x_2 response to
 * parse; all others take a String message.
 */
package com.norvovio.etube.feature.screen.addplaylist.viewmodel;

import W7.c_2;

import w8.x_2;

// Result and error handlers of the playlist API calls, chosen by selector
public final class AddPlaylistViewModelCallback implements c_2 {
    public final int selector;
    public final AddPlaylistViewModel model;

    /**
     * Argument order is model then selector, the reverse of the view-side callbacks.
     */
    public AddPlaylistViewModelCallback(AddPlaylistViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        // Any selector above 6 or below 0 reaches the add-video error handler.
        switch (selector) {
            case 0:
                return AddPlaylistViewModel$getPlaylistApi$1.parsePlaylists(model, (x_2) value);
            case 1:
                return AddPlaylistViewModel$getPlaylistApi$1.showFetchFailure(model, (String) value);
            case 2:
                return AddPlaylistViewModel$getPlaylistApi$1.showFetchError(model, (String) value);
            case 3:
                return AddPlaylistViewModel$postAddPlaylistApi$1.parseCreatedPlaylist(model, (x_2) value);
            case 4:
                return AddPlaylistViewModel$postAddPlaylistApi$1.showCreateFailure(model, (String) value);
            case 5:
                return AddPlaylistViewModel$postAddPlaylistApi$1.showCreateError(model, (String) value);
            case 6:
                return AddPlaylistViewModel$postAddVideoApi$1.showAddVideoFailure(model, (String) value);
            default:
                return AddPlaylistViewModel$postAddVideoApi$1.showAddVideoError(model, (String) value);
        }
    }
}
