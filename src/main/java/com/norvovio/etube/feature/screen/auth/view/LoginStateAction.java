/*
 * Two constructors accept the LoginViewModel and navigator in either order and store them the same
 * way. selector then chooses the forgot-password click, session removal with navigation,
 * navigation to forgot password, or, for any other value, guest sign-in.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel;

import W7.a_2;

import r3.o_2;

public final class LoginStateAction implements a_2 {
    public final int selector;
    public final LoginViewModel model;
    public final o_2 navigator;

    public LoginStateAction(LoginViewModel model, o_2 navigator, int selector) {
        this.selector = selector;
        this.model = model;
        this.navigator = navigator;
    }

    public LoginStateAction(o_2 navigator, LoginViewModel model, int selector) {
        this.selector = selector;
        this.navigator = navigator;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return LoginViewKt.onForgotPasswordClick(model, navigator);
            case 1:
                return LoginViewKt.removeSessionAndNavigate(model, navigator);
            case 2:
                return LoginViewKt.navigateToForgotPassword(model, navigator);
            default:
                return LoginViewKt.onGuestSignIn(model, navigator);
        }
    }
}
