/*
 * Routes one callback value to one of eight ForgotPasswordViewModel handlers chosen by id. Ids 0–1
 * handle the forgot-password call, 2–4 the reset-password call, and 5 and up the OTP-sending call.
 * The id fixes both the handler and the argument type: ids 2 and 5 cast to x_2 and all others cast
 * to String.
 */
package com.norvovio.etube.feature.screen.auth.viewmodels;

import W7.c_2;

import w8.x_2;

public final class ForgotPasswordApiDispatcher implements c_2 {
    public final int id;
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordApiDispatcher(int id, ForgotPasswordViewModel forgotPasswordViewModel) {
        this.id = id;
        this.viewModel = forgotPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0–6 select a handler exactly. Any other id, including a negative one, reaches the
        // check-email error-message handler, so id 9 behaves like id 7.
        switch (this.id) {
            case 0:
                return ForgotPasswordViewModel$forgotPasswordApi$1.showForgotError(this.viewModel, (String) obj);
            case 1:
                return ForgotPasswordViewModel$forgotPasswordApi$1.showForgotErrorFallback(this.viewModel, (String) obj);
            case 2:
                return ForgotPasswordViewModel$resetPasswordApi$1.setResetLoading(this.viewModel, (x_2) obj);
            case 3:
                return ForgotPasswordViewModel$resetPasswordApi$1.setResetError(this.viewModel, (String) obj);
            case 4:
                return ForgotPasswordViewModel$resetPasswordApi$1.setResetErrorMessage(this.viewModel, (String) obj);
            case 5:
                return ForgotPasswordViewModel$sendOtpApi$1.setCheckEmailLoading(this.viewModel, (x_2) obj);
            case 6:
                return ForgotPasswordViewModel$sendOtpApi$1.setCheckEmailErrorState(this.viewModel, (String) obj);
            default:
                return ForgotPasswordViewModel$sendOtpApi$1.setCheckEmailErrorMessage(this.viewModel, (String) obj);
        }
    }
}
