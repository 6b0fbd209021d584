/*
 * Wraps the success handlers of the deleteVideoPlaylistApi and putUserPlaylistApi requests as a
 * OneArgFunction that receives the ApiResponse. Besides the view model it carries a playlist and
 * an untyped argument whose meaning depends on kind: a SharedViewModel for kind 0, a String for
 * any other kind.
 */
package com.norvovio.etube.feature.screen.mylibrary.viewmodels;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.viewmodels.SharedViewModel;

import functions.OneArgFunction;

import responses.ApiResponse;

public final class MyLibraryPlaylistFunction implements OneArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final MyLibraryViewModel viewModel;

    /**
     * Checked only when invoke casts it, so a value that does not match kind fails there with
     * ClassCastException, not at construction.
     */
    public final Object argument;

    public final PlaylistModel playlist;

    public MyLibraryPlaylistFunction(MyLibraryViewModel viewModel, Object argument, PlaylistModel playlist, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.argument = argument;
        this.playlist = playlist;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MyLibraryViewModel$deleteVideoPlaylistApi$1.handleSuccess(viewModel, (SharedViewModel) argument, playlist, (ApiResponse) obj);
            default:
                return MyLibraryViewModel$putUserPlaylistApi$1.handleSuccess(viewModel, (String) argument, playlist, (ApiResponse) obj);
        }
    }
}
