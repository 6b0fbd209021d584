/*
 * Packs a DetailViewModel and one extra value into a one-argument callback; when the callback
 * runs, the type code picks which DetailViewModel handler gets the view model, the extra value and
 * the argument, cast to x_2.
 */
package com.norvovio.etube.feature.screen.details.viewmodels;

import W7.c_2;

import com.norvovio.etube.core.model.PlaylistModel;

import java.util.List;

import w8.x_2;

public final class DetailPlaylistApiFunction implements c_2 {
    public final int type;
    public final DetailViewModel viewModel;
    public final Object arg;

    public DetailPlaylistApiFunction(DetailViewModel viewModel, Object arg, int t) {
        this.type = t;
        this.viewModel = viewModel;
        this.arg = arg;
    }

    @Override // W7.c_2
    public final Object invoke(Object resource) {
        // Type 0 casts arg to PlaylistModel, and every other code casts it to List, so a
        // constructor call whose arg doesn't match its code throws ClassCastException here.
        switch (this.type) {
            case 0:
                return DetailViewModel$deleteVideoPlaylistApi$1.onSuccess(this.viewModel, (PlaylistModel) this.arg, (x_2) resource);
            default:
                return DetailViewModel$postAddVideoApi$1.reloadPlaylist(this.viewModel, (List) this.arg, (x_2) resource);
        }
    }
}
