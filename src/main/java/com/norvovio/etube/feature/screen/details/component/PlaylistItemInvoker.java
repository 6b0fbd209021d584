/*
 * Packs a playlist row's inputs into a function that takes a Composer and a flags integer, so the
 * row can be rendered later. One constructor sets $id 0 for the playlist details header, which
 * needs library and detail view models. The other sets $id 1 for the generic playlist item, which
 * needs an extra callback and a modifier. The fields error and onTextClick hold different types in
 * each mode, so invoke() casts them according to $id. The playlist, the click callbacks, index and
 * grantResults pass through unchanged in both modes.
 */
package com.norvovio.etube.feature.screen.details.component;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.utils.component.ItemPlaylistKt;

import h0.q_2;

public final class PlaylistItemInvoker
implements Function2 {
    public final PlaylistModel playlist;
    public final Function0 onClick;
    public final Function0 onMenuClick;
    public final Function1 onCoverClick;
    public final int index;
    public final int grantResults;
    // a MyLibraryViewModel for branch 0, a Function1 otherwise
    public final Object error;
    // a DetailViewModel for branch 0, a q_2 otherwise
    public final Object onTextClick;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0: {
                // These casts depend on the first constructor, which stores a MyLibraryViewModel
                // in error and a DetailViewModel in onTextClick.
                MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel)this.error;
                DetailViewModel detailViewModel = (DetailViewModel)this.onTextClick;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return HeaderDetailsPlaylistKt.renderHeaderDetailsPlaylist(myLibraryViewModel, detailViewModel, this.playlist, this.onClick, this.onMenuClick, this.onCoverClick, this.index, this.grantResults, composer, changed);
            }
            default: {
                // Here the same two fields hold the error callback and the q_2 value from the
                // second constructor. The q_2 value is passed to ItemPlaylistContent just before
                // index.
                Function1 errorFunction = (Function1)this.error;
                q_2 modifier = (q_2)this.onTextClick;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return ItemPlaylistKt.ItemPlaylistContent(this.playlist, this.onClick, this.onMenuClick, this.onCoverClick, errorFunction, modifier, this.index, this.grantResults, composer, changed);
            }
        }
    }

    public PlaylistItemInvoker(MyLibraryViewModel myLibraryViewModel, DetailViewModel detailViewModel, PlaylistModel playlistModel, Function0 onClick, Function0 onMenuClick, Function1 onCoverClick, int index, int grantResults) {
        this.$id = 0;
        this.error = myLibraryViewModel;
        this.onTextClick = detailViewModel;
        this.playlist = playlistModel;
        this.onClick = onClick;
        this.onMenuClick = onMenuClick;
        this.onCoverClick = onCoverClick;
        this.index = index;
        this.grantResults = grantResults;
    }

    public PlaylistItemInvoker(PlaylistModel playlistModel, Function0 onClick, Function0 onMenuClick, Function1 onCoverClick, Function1 error, q_2 modifier, int index, int grantResults) {
        this.$id = 1;
        this.playlist = playlistModel;
        this.onClick = onClick;
        this.onMenuClick = onMenuClick;
        this.onCoverClick = onCoverClick;
        this.error = error;
        this.onTextClick = modifier;
        this.index = index;
        this.grantResults = grantResults;
    }
}
