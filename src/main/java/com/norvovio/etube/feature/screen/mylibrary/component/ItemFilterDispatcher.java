/*
 * Adapts a stored no-argument callback to the W7.a_2 interface. The kind set at construction picks
 * the call that invoke makes: 0 runs onClearClick, and any other value runs
 * ItemFilterKt.runOnClick.
 */
package com.norvovio.etube.feature.screen.mylibrary.component;

import W7.a_2;

public final class ItemFilterDispatcher implements a_2 {
    /**
     * Selects the branch in invoke. 0 clears; every other value, not only 1, falls through to the
     * click handler.
     */
    public final int kind;
    public final a_2 source2;

    public ItemFilterDispatcher(a_2 callback, int kind) {
        this.kind = kind;
        this.source2 = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ModalBottomSheetCreateKt$ModalBottomSheetCreate$3$1$3.onClearClick(this.source2);
            }
            default: {
                final a_2 callback = this.source2;
                return ItemFilterKt.runOnClick(callback);
            }
        }
    }
}
