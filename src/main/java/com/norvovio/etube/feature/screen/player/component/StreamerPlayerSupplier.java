/*
 * Pairs a click callback with an observable state and, on invoke, hands both to a StreamerPlayerKt
 * helper: runWithState for kind 0 and closeWithState for any other kind. It returns whatever that
 * helper returns.
 */
package com.norvovio.etube.feature.screen.player.component;

import functions.ClickCallback;

import runtime.ObservableState;

public final class StreamerPlayerSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final ClickCallback callback;

    public final ObservableState state;

    public StreamerPlayerSupplier(ClickCallback callback, ObservableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StreamerPlayerKt.runWithState(callback, state);
            default:
                return StreamerPlayerKt.closeWithState(callback, state);
        }
    }
}
