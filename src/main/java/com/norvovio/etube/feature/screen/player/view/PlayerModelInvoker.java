/*
 * Routes one argument to one of five PlayerViewModel handlers, which cover text input, player view
 * creation, timer checks and selection, and quality checks.
 */
package com.norvovio.etube.feature.screen.player.view;

import android.content.Context;

import functions.OneArgFunction;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class PlayerModelInvoker implements OneArgFunction {

    public final int selector;
    public final PlayerViewModel viewModel;

    public PlayerModelInvoker(PlayerViewModel playerViewModel, int i) {
        this.selector = i;
        this.viewModel = playerViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // The argument type follows the case: a String for 0 and for the default, a Context for 1,
        // and an Integer unboxed to int for 2 and 3.
        switch (selector) {
            case 0:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$6.onText(viewModel, (String) obj);
            case 1:
                return VideoPlayerKt$VideoPlayer$1$1$1$1.createPlayerView(viewModel, (Context) obj);
            case 2:
                return ExpandPlayerKt.isTimerSelected(viewModel, ((Integer) obj).intValue());
            case 3:
                return ExpandPlayerKt.selectTimer(viewModel, ((Integer) obj).intValue());
            default:
                return ExpandPlayerKt.isChosenQuality(viewModel, (String) obj);
        }
    }
}
