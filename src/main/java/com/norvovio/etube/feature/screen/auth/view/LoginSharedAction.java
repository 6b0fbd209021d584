/*
 * Pairs a LoginViewModel with the SharedViewModel so each sign-in entry point reaches both.
 * Selector 0 submits, 1 makes the sign-in request, and any other value signs in with credentials.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel;

import W7.a_2;

public final class LoginSharedAction implements a_2 {
    public final int selector;
    public final LoginViewModel loginModel;
    public final SharedViewModel sharedModel;

    public LoginSharedAction(LoginViewModel model, SharedViewModel model1, int selector) {
        this.selector = selector;
        this.loginModel = model;
        this.sharedModel = model1;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return LoginViewKt.onSubmitSignIn(loginModel, sharedModel);
            case 1:
                return LoginViewKt.onSignInRequest(loginModel, sharedModel);
            default:
                return LoginViewKt.signInWithCredentials(loginModel, sharedModel);
        }
    }
}
