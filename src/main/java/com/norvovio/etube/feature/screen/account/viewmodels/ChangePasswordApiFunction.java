/*
 * Passes a change-password response to a static handler on
 * ChangePasswordViewModel$putChangePasswordApi$1, handing over the stored view model with the
 * argument.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import api.ApiResponse;

import functions.OneArgFunction;

// One callback class for the change-password request; index selects the handler.
public final class ChangePasswordApiFunction implements OneArgFunction {
    public final ChangePasswordViewModel model;
    public final int index;

    /**
     * Takes the model before the index, the reverse of the logout callback's constructor, so
     * callers must not swap the two.
     */
    public ChangePasswordApiFunction(ChangePasswordViewModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke(Object param) {
        // Only index 0 expects an ApiResponse; any other index expects a String.
        switch (index) {
            case 0:
                return ChangePasswordViewModel$putChangePasswordApi$1.setPasswordLoadingState(model, (ApiResponse) param);
            case 1:
                return ChangePasswordViewModel$putChangePasswordApi$1.setPasswordMessageState(model, (String) param);
            default:
                return ChangePasswordViewModel$putChangePasswordApi$1.setPasswordErrorState(model, (String) param);
        }
    }
}
