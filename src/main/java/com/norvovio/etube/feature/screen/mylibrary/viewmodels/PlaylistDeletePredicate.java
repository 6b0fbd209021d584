/*
 * Exposes a PlaylistDeleteFunction as a java.util.function.Predicate, so it can be passed wherever
 * a Predicate is required. test hands the stored function and the element to a per-kind helper in
 * the matching view-model class. The function field must hold a PlaylistDeleteFunction, or the
 * cast in test throws ClassCastException.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import functions.OneArgFunction;

import java.util.function.Predicate;

public final class PlaylistDeletePredicate implements Predicate {

    // Selects which lambda body test() runs.
    public final int kind;

    public final OneArgFunction function;

    public PlaylistDeletePredicate(OneArgFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return MyLibraryViewModel$deleteFollowedApi$1.testPlaylist((PlaylistDeleteFunction) function, obj);
            case 1:
                return MyLibraryViewModel$deleteFollowedApi$1.testPlaylistEntry((PlaylistDeleteFunction) function, obj);
            case 2:
                return MyLibraryViewModel$deleteUserPlaylistApi$1.testPlaylist((PlaylistDeleteFunction) function, obj);
            default:
                return MyLibraryViewModel$deleteVideoPlaylistApi$1.testVideo((PlaylistDeleteFunction) function, obj);
        }
    }
}
