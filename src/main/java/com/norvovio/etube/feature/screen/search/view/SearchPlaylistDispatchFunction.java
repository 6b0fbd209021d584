/*
 * Sends one argument and a stored callback to one of five search screen notifiers, picked by the
 * variant. Variants 0 to 3 expect a PlaylistModel; any other value expects a String and removes a
 * history item.
 */
package com.norvovio.etube.feature.screen.search.view;

import functions.OneArgFunction;

import com.norvovio.etube.core.model.PlaylistModel;

public final class SearchPlaylistDispatchFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final OneArgFunction callback;

    /**
     * Takes the callback first and the variant second, the reverse of the field order.
     */
    public SearchPlaylistDispatchFunction(OneArgFunction oneArgFunction, int i) {
        this.variant = i;
        this.callback = oneArgFunction;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SearchViewKt.notifyPlaylistSelected(this.callback, (PlaylistModel) obj);
            case 1:
                return SearchViewKt.notifyArtistSelected(this.callback, (PlaylistModel) obj);
            case 2:
                return SearchViewKt.notifyPlaylistChosen(this.callback, (PlaylistModel) obj);
            case 3:
                return SearchViewKt.notifyArtistChosen(this.callback, (PlaylistModel) obj);
            default:
                // Runs for 4 and for any out-of-range value, so a bad variant fails here with a
                // ClassCastException when a PlaylistModel is passed.
                return SearchViewKt.removeHistoryItem(this.callback, (String) obj);
        }
    }
}
