/*
 * Binds one PlayerViewModel to a numbered player command, so the same class can serve as the click
 * callback for ten controls, from shuffle and skip to closing sheets.
 */
package com.norvovio.etube.feature.screen.player.view;

import functions.ClickCallback;

import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class ExpandPlayerModelInvoker implements ClickCallback {

    public final int selector;
    public final PlayerViewModel viewModel;

    /**
     * The view model comes first and the selector second, the reverse of the int-first
     * constructors of the sibling invokers.
     */
    public ExpandPlayerModelInvoker(PlayerViewModel playerViewModel, int i) {
        this.selector = i;
        this.viewModel = playerViewModel;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        // Selectors 0 to 5 go to the ExpandPlayerKt$ExpandPlayer$2$2$1$1 handlers and 6 to 8 go to
        // ExpandPlayerKt; any value outside 0 to 8, not only 9, runs closeAddPlaylist.
        switch (selector) {
            case 0:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.shuffle(viewModel);
            case 1:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.skipNext(viewModel);
            case 2:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.onAddPlaylistClick(viewModel);
            case 3:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.repeatOne(viewModel);
            case 4:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.openTimerSheet(viewModel);
            case 5:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.skipPrevious(viewModel);
            case 6:
                return ExpandPlayerKt.upNextFraction(viewModel);
            case 7:
                return ExpandPlayerKt.closeQualitySheet(viewModel);
            case 8:
                return ExpandPlayerKt.closeTimerSheet(viewModel);
            default:
                return ExpandPlayerKt.closeAddPlaylist(viewModel);
        }
    }
}
