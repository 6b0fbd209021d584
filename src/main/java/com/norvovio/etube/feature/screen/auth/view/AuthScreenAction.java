/*
 * Wraps one navigator and, on invoke, hands it to the back or sign-up handler of the check-email,
 * forgot-password, login, reset-password or sign-up screen picked by selector.
 */
package com.norvovio.etube.feature.screen.auth.view;

import W7.a_2;

import r3.o_2;

// Navigation actions of the auth screens, chosen by selector
public final class AuthScreenAction implements a_2 {
    public final int selector;
    public final o_2 navigator;

    public AuthScreenAction(o_2 navigator, int selector) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 are mapped one to one; every other value, negatives included, goes to
        // the sign-up back handler.
        switch (selector) {
            case 0:
                return CheckEmailViewKt.onBackClicked(navigator);
            case 1:
                return ForgotPasswordViewKt.popBackStack(navigator);
            case 2:
                return LoginViewKt.onBackPressed(navigator);
            case 3:
                return LoginViewKt.navigateToSignUp(navigator);
            case 4:
                return ResetPasswordViewKt.popBack(navigator);
            default:
                return SignupViewKt.onBackPressed(navigator);
        }
    }
}
