/*
 * Picks one of five keyboard-hiding handlers by selector, one per auth screen, each taking context
 * as a Z0_2 and value as an n0.c_2. Any other selector treats context as an Android Context and
 * value as an Integer for the sign-up policy link.
 */
package com.norvovio.etube.feature.screen.auth.view;

import H0.Z0_2;

import android.content.Context;

public final class AuthViewContextCallback implements W7.c_2 {
    public final int selector;
    public final Object context;

    /**
     * context is typed Object because its real type depends on selector.
     */
    public AuthViewContextCallback(int selector, Object context) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return CheckEmailViewKt$CheckEmailView$1$1.hideKeyboard((Z0_2) context, (n0.c_2) value);
            case 1:
                return ForgotPasswordViewKt$ForgotPasswordView$2$1.hideKeyboard((Z0_2) context, (n0.c_2) value);
            case 2:
                return LoginViewKt$LoginView$1$1.hideKeyboard((Z0_2) context, (n0.c_2) value);
            case 3:
                return ResetPasswordViewKt$ResetPasswordView$1$1.hideKeyboard((Z0_2) context, (n0.c_2) value);
            case 4:
                return SignupViewKt$Signup$1$1.hideKeyboard((Z0_2) context, (n0.c_2) value);
            default:
                return SignupViewKt.onPolicyLinkClick((Context) context, (Integer) value);
        }
    }
}
