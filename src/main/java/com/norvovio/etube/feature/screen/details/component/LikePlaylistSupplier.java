/*
 * Defers a like or favourite notification for a playlist until it is called with no arguments. The
 * caller supplies the branch id, and invoke() passes the stored callback, like state and playlist
 * to the albums handler for id 0 or to the artists handler for any other id.
 */
package com.norvovio.etube.feature.screen.details.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.feature.screen.player.state.LikePlaylistUiState;

public final class LikePlaylistSupplier implements Function0 {
    public final Function2 action;
    public final LikePlaylistUiState likeUiState;
    public final PlaylistModel insertedPlaylist;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                return HeaderDetailsAlbumsKt.invokeLikeCallback(this.action, this.likeUiState, this.insertedPlaylist);
            }
            default: {
                return HeaderDetailsArtistsKt.notifyFavouritePlaylist(this.action, this.likeUiState, this.insertedPlaylist);
            }
        }
    }

    /**
     * Any id other than 0 selects the artists handler, because the id is stored without a range
     * check.
     */
    public LikePlaylistSupplier(Function2 action, LikePlaylistUiState likePlaylistUiState, PlaylistModel playlistModel, int id) {
        this.$id = id;
        this.action = action;
        this.likeUiState = likePlaylistUiState;
        this.insertedPlaylist = playlistModel;
    }
}
