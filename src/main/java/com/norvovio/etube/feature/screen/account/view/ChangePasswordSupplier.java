/*
 * Binds a ChangePasswordViewModel to a selector so that a no-argument invoke() triggers either the
 * save click or the new-password submit handler in ChangePasswordViewKt.
 */
package com.norvovio.etube.feature.screen.account.view;

import com.norvovio.etube.feature.screen.account.viewmodels.ChangePasswordViewModel;

public final class ChangePasswordSupplier implements W7.a_2 {

    public final ChangePasswordViewModel changePasswordViewModel;
    public final int selector;

    public ChangePasswordSupplier( ChangePasswordViewModel changePasswordViewModel, int selector) {
        this.changePasswordViewModel = changePasswordViewModel;
        this.selector = selector;

    }

    @Override
    public final Object invoke() {

        // Only 0 selects the save click; any other value submits the new password.
        switch (selector) {
            case 0:
                return ChangePasswordViewKt.onSaveClick(changePasswordViewModel);

            default:
                return ChangePasswordViewKt.onNewPasswordSubmit(changePasswordViewModel);
        }

    }
}
