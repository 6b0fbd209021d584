/*
 * Binds a ForgotPasswordViewModel to one of four forgot-password actions chosen by selector:
 * clearing the email field, the keyboard done action, the send click, or, for any other value, the
 * submit.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel;

import W7.a_2;

public final class ForgotPasswordAction implements a_2 {
    public final int selector;
    public final ForgotPasswordViewModel model;

    public ForgotPasswordAction(int selector, ForgotPasswordViewModel model) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ForgotPasswordViewKt.clearEmailField(model);
            case 1:
                return ForgotPasswordViewKt.onKeyboardDone(model);
            case 2:
                return ForgotPasswordViewKt.onSendClick(model);
            default:
                return ForgotPasswordViewKt.submitForgotPassword(model);
        }
    }
}
