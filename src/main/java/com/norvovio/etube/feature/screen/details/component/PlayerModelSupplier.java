/*
 * Wraps a player view model in a no-argument function that runs a guest sign-in step when called.
 * Id 0 routes to the albums header handler and every other id routes to the artists header
 * handler, and both receive the same stored view model.
 */
package com.norvovio.etube.feature.screen.details.component;

import kotlin.jvm.functions.Function0;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class PlayerModelSupplier implements Function0 {
    public final PlayerViewModel whenSignedInAction;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                return HeaderDetailsAlbumsKt.signInAsGuest(this.whenSignedInAction);
            }
            default: {
                return HeaderDetailsArtistsKt.enableSignInAsGuess(this.whenSignedInAction);
            }
        }
    }

    public PlayerModelSupplier(PlayerViewModel playerViewModel, int id) {
        this.$id = id;
        this.whenSignedInAction = playerViewModel;
    }
}
