/*
 * Holds only a selector and calls one of two doNothing handlers, so it captures no target.
 */
package com.norvovio.etube.feature.screen.player.view;

import functions.ClickCallback;

public final class PlayerSupplierInvoker implements ClickCallback {

    public final int selector;

    public PlayerSupplierInvoker(int i) {
        this.selector = i;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        // Selector 0 uses the video player's handler, and every other value uses the top bar's.
        switch (selector) {
            case 0:
                return VideoPlayerKt$VideoPlayer$1$1$1$1.doNothing();
            default:
                return TopBarPlayerKt.doNothing();
        }
    }
}
