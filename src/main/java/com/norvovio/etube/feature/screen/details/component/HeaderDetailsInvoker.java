/*
 * Packages a details-header render as a two-argument function that takes a Composer and a
 * changed-flags integer, so Compose can hold it and re-run it later. Each constructor fixes $id
 * and stores the two view models, the playlist, three callbacks and the bottom padding. invoke()
 * unboxes its arguments and forwards everything to one of two header renderers. The action field
 * holds a callback or a view type depending on which constructor ran, so it can only be read
 * correctly through the branch that matches $id.
 */
package com.norvovio.etube.feature.screen.details.component;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.explore.view.ViewType;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class HeaderDetailsInvoker implements Function2 {
    public final DetailViewModel detailViewModel;
    public final PlayerViewModel playerViewModel;
    public final PlaylistModel playlist;
    // a Function2 for branch 0, a ViewType otherwise
    public final Object action;
    public final Function0 onPlayAll;
    public final Function0 signInAsGuess;
    public final Function0 onShuffleAction;
    public final int bottomPadding;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0: {
                // This cast works because the second constructor, the only one that sets $id to 0,
                // stores a Function2 in action; any other value here would throw
                // ClassCastException.
                Function2 onAction = (Function2)this.action;
                Composer composer = (Composer)composerArg;
                // changedArg must be a boxed Integer, and unboxing a null throws
                // NullPointerException.
                int changed = (Integer)changedArg;
                return HeaderDetailsAlbumsKt.updateHeaderDetailsAlbums(this.playerViewModel, this.detailViewModel, this.playlist, onAction, this.onPlayAll, this.signInAsGuess, this.onShuffleAction, this.bottomPadding, composer, changed);
            }
            // Reached for $id 1, which only the first constructor sets, and that constructor
            // stores a ViewType in action. The view models are passed detail-first here, the
            // reverse of branch 0.
            default: {
                ViewType viewType = (ViewType)this.action;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return HeaderDetailsLikeSongKt.HeaderDetailsLikeSongWithComposer(viewType, this.detailViewModel, this.playerViewModel, this.playlist, this.onPlayAll, this.signInAsGuess, this.onShuffleAction, this.bottomPadding, composer, changed);
            }
        }
    }

    /**
     * Builds the like-song variant: $id is 1 and the view type goes into action.
     */
    public HeaderDetailsInvoker(ViewType viewType, DetailViewModel detailViewModel, PlayerViewModel playerViewModel, PlaylistModel playlistModel, Function0 onPlayAll, Function0 signInAsGuess, Function0 onShuffleAction, int bottomPadding) {
        this.$id = 1;
        this.action = viewType;
        this.detailViewModel = detailViewModel;
        this.playerViewModel = playerViewModel;
        this.playlist = playlistModel;
        this.onPlayAll = onPlayAll;
        this.signInAsGuess = signInAsGuess;
        this.onShuffleAction = onShuffleAction;
        this.bottomPadding = bottomPadding;
    }

    /**
     * Builds the albums variant: $id is 0 and the callback goes into action.
     */
    public HeaderDetailsInvoker(PlayerViewModel playerViewModel, DetailViewModel detailViewModel, PlaylistModel playlistModel, Function2 action, Function0 onPlayAll, Function0 signInAsGuess, Function0 onShuffleAction, int bottomPadding) {
        this.$id = 0;
        this.playerViewModel = playerViewModel;
        this.detailViewModel = detailViewModel;
        this.playlist = playlistModel;
        this.action = action;
        this.onPlayAll = onPlayAll;
        this.signInAsGuess = signInAsGuess;
        this.onShuffleAction = onShuffleAction;
        this.bottomPadding = bottomPadding;
    }
}
