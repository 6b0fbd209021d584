/*
 * Routes sign-up form input into a SignupViewModel, with fields in the order name, email,
 * password, confirm password. Each field takes a z_2 text value, then an Integer error value, and
 * the two password fields also take a Boolean visibility flag. For example, selector 4 sends
 * password text, 5 its error and 6 its visibility.
 */
package com.norvovio.etube.feature.screen.auth.view;

import V0.z_2;

import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel;

import W7.c_2;

public final class SignupViewCallback implements c_2 {
    public final int selector;
    public final SignupViewModel model;

    public SignupViewCallback(SignupViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return SignupViewKt.onNameChange(model, (z_2) value);
            case 1:
                int intValue = (Integer) value;
                return SignupViewKt.onNameErrorChange(model, intValue);
            case 2:
                return SignupViewKt.onEmailChange(model, (z_2) value);
            case 3:
                int intValue2 = (Integer) value;
                return SignupViewKt.onEmailErrorChange(model, intValue2);
            case 4:
                return SignupViewKt.onPasswordChange(model, (z_2) value);
            case 5:
                int intValue3 = (Integer) value;
                return SignupViewKt.onPasswordErrorChange(model, intValue3);
            case 6:
                boolean booleanValue = (Boolean) value;
                return SignupViewKt.onPasswordVisibleChange(model, booleanValue);
            case 7:
                return SignupViewKt.onConfirmPasswordChange(model, (z_2) value);
            case 8:
                int intValue4 = (Integer) value;
                return SignupViewKt.onConfirmPasswordErrorChange(model, intValue4);
            // Any selector outside 0 to 8 lands here and must carry a Boolean, so an out-of-range
            // selector with a text value throws ClassCastException.
            default:
                boolean booleanValue2 = (Boolean) value;
                return SignupViewKt.onConfirmPasswordVisibleChange(model, booleanValue2);
        }
    }
}
