/*
 * Pairs a boolean and a click callback into a no-argument ClickCallback that forwards clicks
 * through ControlPlayerKt's flag-aware helpers. Kind 0 uses enabledClick and any other kind uses
 * enabledToggleClick. Both helpers receive the flag and the callback unchanged.
 */
package com.norvovio.etube.feature.screen.player.component;

import functions.ClickCallback;

public final class ControlPlayerFlagSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final boolean enabled;

    public final ClickCallback callback;

    public ControlPlayerFlagSupplier(boolean enabled, ClickCallback callback, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ControlPlayerKt.enabledClick(enabled, callback);
            default:
                return ControlPlayerKt.enabledToggleClick(enabled, callback);
        }
    }
}
