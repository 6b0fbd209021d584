/*
 * Maps an integer selector to one of four auth-screen actions, so one class can serve as several
 * no-argument callbacks. invoke casts the held ViewModel to the type that the chosen action
 * expects and returns that action's result.
 */
package com.norvovio.etube.feature.screen.auth.view;

import androidx.lifecycle.ViewModel;

import com.norvovio.etube.feature.screen.auth.viewmodels.LoginViewModel;
import com.norvovio.etube.feature.screen.auth.viewmodels.SignupViewModel;

import W7.a_2;

/**
 * selector:
 *   0–2 = SignupViewKt actions on a SignupViewModel; any other value = LoginViewKt action on a LoginViewModel.
 */
public final class AuthViewActions implements a_2 {

    public final int selector;
    public final ViewModel viewModel;

    public AuthViewActions(ViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Selectors 0–2 cast to SignupViewModel and every other value casts to LoginViewModel. The
        // ViewModel must match the selector: a LoginViewModel paired with selector 1 throws
        // ClassCastException when invoke runs, not at construction.
        switch (selector) {
            case 0:
                return SignupViewKt.onClearName((SignupViewModel) viewModel);
            case 1:
                return SignupViewKt.onClearEmail((SignupViewModel) viewModel);
            case 2:
                return SignupViewKt.onAgreePolicyToggle((SignupViewModel) viewModel);
            default:
                return LoginViewKt.onClearEmail((LoginViewModel) viewModel);
        }
    }
}
