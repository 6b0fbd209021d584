/*
 * Keeps a PlayerViewModel and, given a VideoModel, calls one of two play-video helpers chosen by
 * the code. Code 0 uses the nested ExploreMain helper, and any other code uses the top-level one.
 */
package com.norvovio.etube.feature.screen.explore.view;

import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

import W7.c_2;

public final class ExploreVideoFunction implements c_2 {
    public final int type;
    public final PlayerViewModel viewModel;

    public ExploreVideoFunction(PlayerViewModel playerViewModel, int i) {
        this.type = i;
        this.viewModel = playerViewModel;
    }

    @Override // W7.c_2
    public final Object invoke(Object video) {
        // Both branches cast the argument to VideoModel, so any other argument type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return ExploreMainKt$ExploreMain$12.playVideo(this.viewModel, (VideoModel) video);
            default:
                return ExploreMainKt.playVideo(this.viewModel, (VideoModel) video);
        }
    }
}
