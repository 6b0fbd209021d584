/*
 * Adapts one-argument callbacks for the library screen. kinds 0, 1 and 2 treat source as an o_2
 * and the argument as a PlaylistModel. They open, respectively, the detail, artists or albums
 * destination for that playlist. Any other kind treats source as a SharedViewModel and the
 * argument as a k_2, and passes both to addBottomSheet.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import J7.k_2;

import W7.c_2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;

import r3.o_2;

public final class MyLibraryPlaylistHandler implements c_2 {
    public final int kind;
    /**
     * Its type depends on kind: an o_2 for kinds 0 to 2, a SharedViewModel otherwise. A mismatch
     * fails with ClassCastException when invoked.
     */
    public final Object source;

    public MyLibraryPlaylistHandler(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0: {
                final o_2 navController = (o_2)this.source;
                return MyLibraryViewKt.openPlaylistDetail((PlaylistModel)obj, navController);
            }
            case 1: {
                final o_2 navController2 = (o_2)this.source;
                final PlaylistModel playlistModel = (PlaylistModel)obj;
                return MyLibraryViewKt.openPlaylistArtists(playlistModel, navController2);
            }
            case 2: {
                final o_2 navController3 = (o_2)this.source;
                return MyLibraryViewKt.openPlaylistAlbums((PlaylistModel)obj, navController3);
            }
            default: {
                final SharedViewModel sharedViewModel = (SharedViewModel)this.source;
                final k_2 item = (k_2)obj;
                return MyLibraryViewKt.addBottomSheet(sharedViewModel, item);
            }
        }
    }
}
