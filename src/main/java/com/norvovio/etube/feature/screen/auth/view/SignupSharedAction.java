/*
 * Pairs a SignupViewModel with the SharedViewModel for three sign-up entry points. Selector 0 goes
 * to registerAccount, 1 to the sign-up action, and any other value to the sign-up started from the
 * policy.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel;

import W7.a_2;

public final class SignupSharedAction implements a_2 {
    public final int selector;
    public final SignupViewModel model;
    public final SharedViewModel sharedModel;

    public SignupSharedAction(SignupViewModel model, SharedViewModel model1, int selector) {
        this.selector = selector;
        this.model = model;
        this.sharedModel = model1;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SignupViewKt.registerAccount(model, sharedModel);
            case 1:
                return SignupViewKt.onSignUp(model, sharedModel);
            default:
                return SignupViewKt.onSignUpFromPolicy(model, sharedModel);
        }
    }
}
