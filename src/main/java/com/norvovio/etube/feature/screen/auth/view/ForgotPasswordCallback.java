/*
 * Feeds one value into a ForgotPasswordViewModel by selector. z_2 text goes to email (0), password
 * (2) and confirm password (5). Integer error values go to email (1), confirm password (3) and
 * password (6). Boolean visibility goes to password (4) and, by default, confirm password.
 */
package com.norvovio.etube.feature.screen.auth.view;

import V0.z_2;

import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel;

import W7.c_2;

public final class ForgotPasswordCallback implements c_2 {
    public final int selector;
    public final ForgotPasswordViewModel model;

    public ForgotPasswordCallback(int selector, ForgotPasswordViewModel model) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return ForgotPasswordViewKt.updateEmail(model, (z_2) value);
            case 1:
                // The error handlers take the Integer first and the model second, the reverse of
                // the text and visibility handlers.
                return ForgotPasswordViewKt.updateEmailError((Integer) value, model);
            case 2:
                return ResetPasswordViewKt.updatePassword(model, (z_2) value);
            case 3:
                return ResetPasswordViewKt.updateConfirmPasswordError((Integer) value, model);
            case 4:
                // Unboxing throws NullPointerException if value is null, before the handler runs.
                boolean booleanValue = (Boolean) value;
                return ResetPasswordViewKt.updatePasswordVisible(model, booleanValue);
            case 5:
                return ResetPasswordViewKt.updateConfirmPassword(model, (z_2) value);
            case 6:
                return ResetPasswordViewKt.updatePasswordError((Integer) value, model);
            default:
                boolean booleanValue2 = (Boolean) value;
                return ResetPasswordViewKt.updateConfirmPasswordVisible(model, booleanValue2);
        }
    }
}
