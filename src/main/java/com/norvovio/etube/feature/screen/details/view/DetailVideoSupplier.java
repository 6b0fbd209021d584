/*
 * Bundles three stored values into a no-argument action on the detail screen, chosen by $id. Ids 0
 * to 5 expect a DetailViewModel, a ViewType and a PlayerViewModel and call the shuffle, play-all,
 * filter-reset and filter-clear helpers. Any other id reads the same three fields as a
 * PlaylistModel, a Function2 and a VideoModel for a video click inside a playlist. The typed
 * constructor fills the fields for the first group. The Object constructor lets callers put the
 * click inputs into the first, second and third slots.
 */
package com.norvovio.etube.feature.screen.details.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.explore.view.ViewType;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class DetailVideoSupplier implements Function0 {
    public final Object detailViewModel;
    public final Object playerViewModel;
    public final Object viewType;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                // Ids 0 and 1 call the debounce helpers, while ids 2 and 3 call the direct
                // play-all and shuffle helpers.
                return DetailViewKt.debounceShuffle((DetailViewModel)this.detailViewModel, (ViewType)this.viewType, (PlayerViewModel)this.playerViewModel);
            }
            case 1: {
                return DetailViewKt.debouncePlayAll((DetailViewModel)this.detailViewModel, (ViewType)this.viewType, (PlayerViewModel)this.playerViewModel);
            }
            case 2: {
                return DetailViewKt.playAllVideos((DetailViewModel)this.detailViewModel, (ViewType)this.viewType, (PlayerViewModel)this.playerViewModel);
            }
            case 3: {
                return DetailViewKt.shuffleAndPlay((DetailViewModel)this.detailViewModel, (ViewType)this.viewType, (PlayerViewModel)this.playerViewModel);
            }
            case 4: {
                return DetailViewKt.resetFilterSearch((DetailViewModel)this.detailViewModel, (ViewType)this.viewType, (PlayerViewModel)this.playerViewModel);
            }
            case 5: {
                return DetailViewKt.clearFilterSearch((DetailViewModel)this.detailViewModel, (ViewType)this.viewType, (PlayerViewModel)this.playerViewModel);
            }
        }
        // This fallback runs for any id outside 0 to 5, including negative ids. detailViewModel
        // must hold the PlaylistModel, viewType the Function2 and playerViewModel the VideoModel,
        // so callers must use the Object constructor in that order.
        return ChildDetailViewKt$ChildDetailView$1$1$4.invokeOnVideoPlaylistClick((PlaylistModel)this.detailViewModel, (Function2)this.viewType, (VideoModel)this.playerViewModel);
    }

    public DetailVideoSupplier(ViewType viewType, PlayerViewModel playerViewModel, DetailViewModel detailViewModel, int id) {
        this.$id = id;
        this.viewType = viewType;
        this.playerViewModel = playerViewModel;
        this.detailViewModel = detailViewModel;
    }

    /**
     * Stores first in detailViewModel, second in viewType and third in playerViewModel, which is a
     * different order from the typed constructor's parameter list.
     */
    public DetailVideoSupplier(Object first, Object second, Object third, int id) {
        this.$id = id;
        this.detailViewModel = first;
        this.viewType = second;
        this.playerViewModel = third;
    }
}
