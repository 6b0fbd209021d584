/*
 * Dispatches the delete-account error and failure callbacks and the edit-profile success callback.
 * Each handler receives the stored view model plus a value whose type depends on the index.
 */
package com.norvovio.etube.feature.screen.account.viewmodels;

import api.ApiResponse;

import callback.ResultCallback;

import functions.OneArgFunction;

// Callbacks for the delete-account and edit-profile requests; index selects the handler.
public final class MainProfileDeleteEditFunction implements OneArgFunction {
    /**
     * Holds a ResultCallback for indexes 0 and 1 and a String for any other index; a mismatch
     * throws ClassCastException in invoke.
     */
    public final Object value;

    public final MainProfileViewModel model;

    public final int index;

    public MainProfileDeleteEditFunction(MainProfileViewModel model, Object value, int index) {
        this.index = index;
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke(Object param) {
        switch(index) {
            case 0:
                return MainProfileViewModel$deleteAccountApi$2.onDeleteAccountError(model, (ResultCallback) value, (String) param);
            case 1:
                return MainProfileViewModel$deleteAccountApi$2.onDeleteAccountFailed(model, (ResultCallback) value, (String) param);
            default:
                // Here the argument is an ApiResponse, unlike the String arguments of the two
                // delete-account cases.
                return MainProfileViewModel$putEditProfileApi$1.onEditProfileSuccess(model, (String) value, (ApiResponse) param);
        }
    }
}
