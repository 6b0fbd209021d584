/*
 * Forwards its single argument, cast to b0_2, to onKeyboardActions and returns that result.
 */
package com.norvovio.etube.feature.screen.mylibrary.component;

import K.b0_2;

import W7.c_2;

public final class ModalBottomSheetResolver implements c_2 {
    @Override
    public final Object invoke(Object obj) {
        return ModalBottomSheetCreateKt$ModalBottomSheetCreate$3.onKeyboardActions((b0_2) obj);
    }
}
