/*
 * Routes login form input into a LoginViewModel. z_2 text goes to email (0) and password (2),
 * Integer error values to email (1) and password (3), and any other selector carries a Boolean for
 * password visibility.
 */
package com.norvovio.etube.feature.screen.auth.view;

import V0.z_2;

import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel;

import W7.c_2;

public final class LoginViewCallback implements c_2 {
    public final int selector;
    public final LoginViewModel model;

    public LoginViewCallback(LoginViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return LoginViewKt.onEmailChanged(model, (z_2) value);
            case 1:
                // A null value throws NullPointerException and a non-Integer throws
                // ClassCastException here, before the handler runs.
                int intValue = (Integer) value;
                return LoginViewKt.onEmailErrorChanged(model, intValue);
            case 2:
                return LoginViewKt.onPasswordChanged(model, (z_2) value);
            case 3:
                int intValue2 = (Integer) value;
                return LoginViewKt.onPasswordErrorChanged(model, intValue2);
            default:
                boolean booleanValue = (Boolean) value;
                return LoginViewKt.onPasswordVisibleChanged(model, booleanValue);
        }
    }
}
