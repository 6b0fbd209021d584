/*
 * Turns a clicked PlaylistModel into navigation through the stored o_2 object. The code chooses
 * among five playlist-opening helpers.
 */
package com.norvovio.etube.feature.screen.explore.view;

import com.norvovio.etube.core.model.PlaylistModel;

import W7.c_2;

import r3.o_2;

public final class ExploreViewPlaylistFunction implements c_2 {
    public final int type;
    public final o_2 extra;

    public ExploreViewPlaylistFunction(o_2 navController, int i) {
        this.type = i;
        this.extra = navController;
    }

    @Override // W7.c_2
    public final Object invoke(Object playlist) {
        // Codes 0–1 use nested ExploreMain helpers, 2–3 open from explore and from see-all, and 4
        // or any other code opens an artist playlist. Each helper takes the playlist before the
        // o_2 object.
        switch (this.type) {
            case 0:
                return ExploreMainKt$ExploreMain$10.openPlaylist((PlaylistModel) playlist, this.extra);
            case 1:
                return ExploreMainKt$ExploreMain$12.openPlaylistDetail((PlaylistModel) playlist, this.extra);
            case 2:
                return ExploreMainKt.openPlaylistFromExplore((PlaylistModel) playlist, this.extra);
            case 3:
                return ExploreMainKt.openPlaylistFromSeeAll((PlaylistModel) playlist, this.extra);
            default:
                return ExploreMainKt.openArtistPlaylist((PlaylistModel) playlist, this.extra);
        }
    }
}
