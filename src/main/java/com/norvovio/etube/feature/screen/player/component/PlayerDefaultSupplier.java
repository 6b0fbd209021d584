/*
 * Provides four argument-free default actions as ClickCallback instances, chosen by kind: one from
 * the add-playlist bottom sheet, one from the slider and two from the streamer player. Kind 3 and
 * any value outside 0 to 2 run the streamer's default dismiss action.
 */
package com.norvovio.etube.feature.screen.player.component;

import functions.ClickCallback;

public final class PlayerDefaultSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public PlayerDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ModalBottomSheetAddPlaylistKt$ModalBottomSheetAddPlaylist$3.defaultAction();
            case 1:
                return SliderPlayerKt.defaultAction();
            case 2:
                return StreamerPlayerKt.defaultAction();
            default:
                return StreamerPlayerKt.defaultDismissAction();
        }
    }
}
