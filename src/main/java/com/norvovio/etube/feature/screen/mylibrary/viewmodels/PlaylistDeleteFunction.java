/*
 * Wraps one of four matching checks as a OneArgFunction that compares the stored playlist against
 * each element it is given and returns a Boolean. Kinds 0 to 2 treat the element as a
 * PlaylistModel. Any other kind treats it as a VideoModel and runs the deleteVideoPlaylistApi
 * matcher. PlaylistDeletePredicate calls these instances from its test method.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.model.VideoModel;

import functions.OneArgFunction;

public final class PlaylistDeleteFunction implements OneArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final PlaylistModel playlist;

    public PlaylistDeleteFunction(PlaylistModel playlist, int kind) {
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        boolean matches;
        switch (kind) {
            case 0:
                matches = MyLibraryViewModel$deleteFollowedApi$1.matchesPlaylist(playlist, (PlaylistModel) obj);
                break;
            case 1:
                matches = MyLibraryViewModel$deleteFollowedApi$1.matchesPlaylistEntry(playlist, (PlaylistModel) obj);
                break;
            case 2:
                matches = MyLibraryViewModel$deleteUserPlaylistApi$1.matchesPlaylist(playlist, (PlaylistModel) obj);
                break;
            default:
                matches = MyLibraryViewModel$deleteVideoPlaylistApi$1.matchesVideo(playlist, (VideoModel) obj);
                break;
        }
        // The primitive result is autoboxed to Boolean to fit the Object return type of invoke.
        return matches;
    }
}
