/*
 * Dispatches profile-request callbacks whose stored value changes type with the index: a
 * MainProfileViewModel for the edit-profile error and failure handlers, and a ResultCallback for
 * the delete-account success handler.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import api.ApiResponse;

import callback.ResultCallback;

import functions.OneArgFunction;

// Callbacks for the edit-profile and delete-account requests; index selects the handler.
public final class MainProfileApiFunction implements OneArgFunction {
    /**
     * Typed Object because it holds either a view model or a callback; the cast in invoke must
     * match the index chosen at construction.
     */
    public final Object value;

    public final int index;

    public MainProfileApiFunction(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object param) {
        switch (index) {
            case 0:
                return MainProfileViewModel$putEditProfileApi$1.onEditProfileError((MainProfileViewModel) value, (String) param);
            case 1:
                return MainProfileViewModel$putEditProfileApi$1.onEditProfileFailure((MainProfileViewModel) value, (String) param);
            // Any index other than 0 or 1 lands here, so value must be a ResultCallback and the
            // argument an ApiResponse.
            default:
                ResultCallback callback = (ResultCallback) value;
                ApiResponse it = (ApiResponse) param;
                return MainProfileViewModel$deleteAccountApi$2.onDeleteAccountSuccess(callback, it);
        }
    }
}
