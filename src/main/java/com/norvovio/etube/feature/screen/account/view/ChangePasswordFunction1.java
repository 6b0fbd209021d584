/*
 * Routes one incoming value to one of nine ChangePasswordViewKt handlers that share a
 * ChangePasswordViewModel, chosen by the selector fixed at construction. The handlers come in
 * three groups for the main, old and new password. Each group takes a z_2 value change, an Integer
 * action code and a Boolean toggle, so the caller must pass the value type that matches its
 * selector.
 */
package com.norvovio.etube.feature.screen.account.view;

import V0.z_2;

import com.norvovio.etube.feature.screen.account.viewmodels.ChangePasswordViewModel;

public final class ChangePasswordFunction1 implements W7.c_2 {
    public final ChangePasswordViewModel changePasswordViewModel;

    public final int selector;

    public ChangePasswordFunction1(ChangePasswordViewModel changePasswordViewModel, int selector) {

        this.selector = selector;
        this.changePasswordViewModel = changePasswordViewModel;

    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong type throws ClassCastException, and a null value in an Integer or
        // Boolean case throws NullPointerException on unboxing. For example, selector 4 with
        // Integer 6 calls onOldPasswordAction with 6.
        switch (selector)
        {
            case 0:
                return ChangePasswordViewKt.onPasswordValueChange(changePasswordViewModel, (z_2) value);
            case 1:
            int it = ((Integer) value).intValue();
            return ChangePasswordViewKt.onPasswordAction(changePasswordViewModel, it);

            case 2:
            boolean passwordToggle = ((Boolean) value).booleanValue();
            return ChangePasswordViewKt.onPasswordToggle(changePasswordViewModel, passwordToggle);

            case 3:
            return ChangePasswordViewKt.onOldPasswordValueChange(changePasswordViewModel, (z_2) value);

            case 4:
            int oldPasswordAction = ((Integer) value).intValue();
            return ChangePasswordViewKt.onOldPasswordAction(changePasswordViewModel, oldPasswordAction);

            case 5:
            boolean oldPasswordToggle = ((Boolean) value).booleanValue();
            return ChangePasswordViewKt.onOldPasswordToggle(changePasswordViewModel, oldPasswordToggle);

            case 6:
            return ChangePasswordViewKt.onNewPasswordValueChange(changePasswordViewModel, (z_2) value);

            case 7:
              int  newPasswordAction = ((Integer) value).intValue();
            return ChangePasswordViewKt.onNewPasswordAction(changePasswordViewModel, newPasswordAction);

            // Selector 8 and any value outside 0 to 7 land here and expect a Boolean.
            default:
                boolean newPasswordToggle = ((Boolean) value).booleanValue();

                return ChangePasswordViewKt.onNewPasswordToggle(changePasswordViewModel, newPasswordToggle);
        }
    }
}
