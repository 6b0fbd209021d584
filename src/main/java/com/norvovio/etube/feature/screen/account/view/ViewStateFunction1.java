/*
 * Casts the value to n0.c_2 and passes it, with a captured Z0_2 state, to the state-change handler
 * of the change-password view for selector 0 or the edit-profile view for any other selector.
 */
package com.norvovio.etube.feature.screen.account.view;

import H0.Z0_2;

public final class ViewStateFunction1 implements W7.c_2 {
    public final Z0_2 state;
    public final int selector;

    public ViewStateFunction1(Z0_2 state, int selector) {

        this.selector = selector;
        this.state = state;

    }

    @Override
    public final Object invoke(Object value) {

        switch (selector) {
            case 0:
                return ChangePasswordViewKt$ChangePasswordView$1$1.onStateChanged(state, (n0.c_2)value);

            default:
                return EditProfileViewKt$EditProfileView$1$1.onStateChanged(state, (n0.c_2)value);

        }

    }
}
