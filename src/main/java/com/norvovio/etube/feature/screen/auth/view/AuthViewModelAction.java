/*
 * Runs one of two actions, and the constructor overload decides which. The one taking a
 * ForgotPasswordViewModel sets selector 0 for the check-email focus handler; the one taking a c_2
 * sets selector 1 for the player top-bar tab handler. count is handed through unchanged in both.
 */
package com.norvovio.etube.feature.screen.auth.view;

import com.norvovio.etube.feature.screen.auth.viewmodels.ForgotPasswordViewModel;
import com.norvovio.etube.feature.screen.player.view.TopBarPlayerKt;

import W7.a_2;
import W7.c_2;

public final class AuthViewModelAction implements a_2 {
    public final int selector;
    public final int count;
    public final Object model;

    public AuthViewModelAction(int count, ForgotPasswordViewModel model) {
        this.selector = 0;
        this.count = count;
        this.model = model;
    }

    public AuthViewModelAction(c_2 model, int count) {
        this.selector = 1;
        this.model = model;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CheckEmailViewKt.onFocusIndex(this.count, (ForgotPasswordViewModel) this.model);
            default:
                return TopBarPlayerKt.selectTab((c_2) this.model, this.count);
        }
    }
}
