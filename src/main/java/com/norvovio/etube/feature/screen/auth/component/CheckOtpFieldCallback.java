/*
 * Routes one value for the OTP field by selector. Selector 0 treats state as an a_2 and passes an
 * n0.c_2 event; any other selector treats the same state as a c_2 and filters a z_2 text value.
 */
package com.norvovio.etube.feature.screen.auth.component;

import J7.e_2;

import V0.z_2;

import W7.a_2;
import W7.c_2;

public final class CheckOtpFieldCallback implements c_2 {
    public final int selector;
    public final e_2 state;

    public CheckOtpFieldCallback(e_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return CustomTextFieldCheckOTPKt$CustomTextFieldCheckOTP$3$1.runBlockClickEvents((a_2) state, (n0.c_2) value);
            default:
                return CustomTextFieldCheckOTPKt.onTextChangedFilter((c_2) state, (z_2) value);
        }
    }
}
