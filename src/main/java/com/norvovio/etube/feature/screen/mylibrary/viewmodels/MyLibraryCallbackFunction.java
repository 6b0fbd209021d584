/*
 * Adapts fourteen MyLibraryViewModel response handlers to the single-argument OneArgFunction
 * interface, so one class can act as the success, error or failure callback for several library
 * requests. The constructor fixes the view model and a kind code. invoke then forwards its
 * argument to the handler that the code picks. It casts the argument to ApiResponse for the two
 * success handlers and to String for every error and failure handler.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import functions.OneArgFunction;

import responses.ApiResponse;

public final class MyLibraryCallbackFunction implements OneArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * Passed as the first argument to whichever handler runs, so every callback built from one
     * instance acts on the same view model.
     */
    public final MyLibraryViewModel viewModel;

    public MyLibraryCallbackFunction(MyLibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Codes 0 to 12 map to fixed handlers, and any other value, negative ones included, falls
        // to the default. For example, 13 and 99 both run the putUserPlaylistApi failure handler.
        // If the argument has the wrong type for the chosen code, the cast throws
        // ClassCastException before any handler runs.
        switch (kind) {
            case 0:
                return MyLibraryViewModel$deleteFollowedApi$1.handleError(viewModel, (String) obj);
            case 1:
                return MyLibraryViewModel$deleteFollowedApi$1.handleFailure(viewModel, (String) obj);
            case 2:
                return MyLibraryViewModel$deleteUserPlaylistApi$1.handleError(viewModel, (String) obj);
            case 3:
                return MyLibraryViewModel$deleteUserPlaylistApi$1.handleFailure(viewModel, (String) obj);
            case 4:
                return MyLibraryViewModel$deleteVideoPlaylistApi$1.handleError(viewModel, (String) obj);
            case 5:
                return MyLibraryViewModel$deleteVideoPlaylistApi$1.handleFailure(viewModel, (String) obj);
            case 6:
                return MyLibraryViewModel$getAllLikedSongs$1.handleSuccess(viewModel, (ApiResponse) obj);
            case 7:
                return MyLibraryViewModel$getAllLikedSongs$1.handleError(viewModel, (String) obj);
            case 8:
                return MyLibraryViewModel$getAllLikedSongs$1.handleFailure(viewModel, (String) obj);
            case 9:
                return MyLibraryViewModel$postAddPlaylistApi$1.handleSuccess(viewModel, (ApiResponse) obj);
            case 10:
                return MyLibraryViewModel$postAddPlaylistApi$1.handleError(viewModel, (String) obj);
            case 11:
                return MyLibraryViewModel$postAddPlaylistApi$1.handleFailure(viewModel, (String) obj);
            case 12:
                return MyLibraryViewModel$putUserPlaylistApi$1.handleError(viewModel, (String) obj);
            default:
                return MyLibraryViewModel$putUserPlaylistApi$1.handleFailure(viewModel, (String) obj);
        }
    }
}
