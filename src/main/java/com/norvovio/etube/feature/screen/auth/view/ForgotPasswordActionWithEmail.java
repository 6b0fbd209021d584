/*
 * Holds a flag, a ForgotPasswordViewModel and an email, and forwards all three unchanged to one of
 * six handlers. Selectors 0 to 2 go to the check-email screen, 3 and 4 to the reset-password
 * screen, and any other value to the reset-password button handler. The values are fixed at
 * construction, so each invoke repeats the call with the same inputs.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel;

import W7.a_2;

public final class ForgotPasswordActionWithEmail implements a_2 {
    public final int selector;
    public final boolean flag;
    public final ForgotPasswordViewModel model;
    public final String email;

    public ForgotPasswordActionWithEmail(boolean flag, ForgotPasswordViewModel model, String email, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.model = model;
        this.email = email;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CheckEmailViewKt.onCheckEmailTriggered(this.flag, this.model, this.email);
            case 1:
                return CheckEmailViewKt.onCheckEmailChanged(this.flag, this.model, this.email);
            case 2:
                return CheckEmailViewKt.onCheckEmail(this.flag, this.model, this.email);
            case 3:
                return ResetPasswordViewKt.callResetPasswordApi(this.flag, this.model, this.email);
            case 4:
                return ResetPasswordViewKt.resetPasswordAction(this.flag, this.model, this.email);
            default:
                return ResetPasswordViewKt.resetPasswordFromButton(this.flag, this.model, this.email);
        }
    }
}
