/*
 * Binds a MyLibraryViewModel and a boolean to the getAllPlaylistApi handlers, so each callback
 * passes the same flag along with the response. Kind 0 selects success with an ApiResponse, kind 1
 * selects error with a String, and any other kind selects failure with a String.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import functions.OneArgFunction;

import responses.ApiResponse;

public final class MyLibraryToggleFunction implements OneArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final MyLibraryViewModel viewModel;

    /**
     * Fixed at construction and handed unchanged to whichever of the three handlers runs.
     */
    public final boolean flag;

    public MyLibraryToggleFunction(MyLibraryViewModel viewModel, boolean flag, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MyLibraryViewModel$getAllPlaylistApi$1.handleSuccess(viewModel, flag, (ApiResponse) obj);
            case 1:
                return MyLibraryViewModel$getAllPlaylistApi$1.handleError(viewModel, flag, (String) obj);
            default:
                return MyLibraryViewModel$getAllPlaylistApi$1.handleFailure(viewModel, flag, (String) obj);
        }
    }
}
