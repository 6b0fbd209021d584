/*
 * Holds two values and a code, and on invoke passes the values to a playlist or video helper. The
 * two Object fields change meaning with the code, so the stored values must match what the chosen
 * case casts them to.
 */
package com.norvovio.etube.feature.screen.explore.view;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

import W7.a_2;
import W7.c_2;

import r3.o_2;

public final class ExplorePlaylistSupplier implements a_2 {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * This constructor fixes type to 1 and stores the function in second and the playlist in
     * first, the order case 1 reads them back in.
     */
    public ExplorePlaylistSupplier(c_2 oneArgFunction, PlaylistModel playlistModel) {
        this.type = 1;
        this.second = oneArgFunction;
        this.first = playlistModel;
    }

    /**
     * With code 0, obj must be a PlaylistModel and obj2 an o_2. With 2 or any other code, obj must
     * be a PlayerViewModel and obj2 a VideoModel; otherwise invoke throws ClassCastException.
     */
    public ExplorePlaylistSupplier(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // W7.a_2
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ExploreMainKt$ExploreMain$12.openPlaylist((PlaylistModel) this.first, (o_2) this.second);
            case 1:
                return ExploreViewKt$ExploreView$1$1$2$1$1.onPlaylistClick((c_2) this.second, (PlaylistModel) this.first);
            default:
                return ExploreMainKt.queueVideo((PlayerViewModel) this.first, (VideoModel) this.second);
        }
    }
}
