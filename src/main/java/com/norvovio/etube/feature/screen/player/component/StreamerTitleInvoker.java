/*
 * Turns one no-argument click into one of two handler calls, chosen by the selector fixed at
 * construction.
 */
package com.norvovio.etube.feature.screen.player.component;

import state.ObservableState;

import functions.ClickCallback;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class StreamerTitleInvoker implements ClickCallback {

    public final int selector;
    public final Object target;

    public StreamerTitleInvoker(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        // Selector 0 casts target to ObservableState for toggleVisibility; any other value casts
        // it to PlayerViewModel, so a mismatched pair throws ClassCastException.
        switch (i) {
            case 0:
                return StreamerPlayerKt.toggleVisibility((ObservableState) obj);
            default:
                return TitlePlayerKt.onSignInAsGuess((PlayerViewModel) obj);
        }
    }
}
