/*
 * Passes a logout response to a static handler on AccountViewModel$logoutApi$1, handing over the
 * stored view model along with the callback's argument.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import api.ApiResponse;

import functions.OneArgFunction;

// One callback class for the logout request; index selects the handler.
public final class AccountLogoutFunction implements OneArgFunction {
    public final int index;

    public final AccountViewModel model;

    public AccountLogoutFunction(int index, AccountViewModel model) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke(Object param) {
        // Index 0 casts the argument to ApiResponse; 1 and every other value cast it to String, so
        // a mismatched argument throws ClassCastException.
        switch (index) {
            case 0:
                return AccountViewModel$logoutApi$1.logoutSuccess(model, (ApiResponse) param);
            case 1:
                return AccountViewModel$logoutApi$1.logoutError(model, (String) param);
            default:
                return AccountViewModel$logoutApi$1.logoutFailure(model, (String) param);
        }
    }
}
