/*
 * Turns one stored click callback into eight player-button actions, chosen by kind. Previous,
 * play/pause, next, shuffle and repeat go through ControlPlayerKt, while dismiss, expand and
 * collapse go through StreamerPlayerKt. Each invoke passes the callback to the chosen helper and
 * returns its result.
 */
package com.norvovio.etube.feature.screen.player.component;

import functions.ClickCallback;

public final class ControlPlayerSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final ClickCallback callback;

    public ControlPlayerSupplier(ClickCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ControlPlayerKt.previousClicked(callback);
            case 1:
                return ControlPlayerKt.playPauseClicked(callback);
            case 2:
                return ControlPlayerKt.nextClicked(callback);
            case 3:
                return ControlPlayerKt.shuffleClicked(callback);
            case 4:
                return ControlPlayerKt.repeatClicked(callback);
            case 5:
                return StreamerPlayerKt.dismissClicked(callback);
            case 6:
                return StreamerPlayerKt.expandClicked(callback);
            // Kind 7 and any value outside 0 to 6 end up here.
            default:
                return StreamerPlayerKt.collapseClicked(callback);
        }
    }
}
