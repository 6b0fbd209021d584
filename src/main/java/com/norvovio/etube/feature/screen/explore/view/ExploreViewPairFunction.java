/*
 * Keeps one value whose type depends on the code. invoke either passes a clicked PlaylistModel to
 * the stored c_2 handler, or passes a v_2 value to contentSection with the stored
 * ExploreViewModels.
 */
package com.norvovio.etube.feature.screen.explore.view;

import D.v_2;

import com.norvovio.etube.core.model.PlaylistModel;
import com.norvovio.etube.feature.screen.explore.viewmodels.ExploreViewModels;

import W7.c_2;

public final class ExploreViewPairFunction implements c_2 {
    public final int type;
    public final Object value;

    public ExploreViewPairFunction(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    @Override // W7.c_2
    public final Object invoke(Object seeAll) {
        // The stored value must be a c_2 for code 0 and an ExploreViewModels for any other code.
        switch (this.type) {
            case 0:
                return ExploreViewKt$ExploreView$1$1$1.onPlaylistClick((c_2) this.value, (PlaylistModel) seeAll);
            default:
                return ExploreViewKt$ExploreView$1$1$1.contentSection((ExploreViewModels) this.value, (v_2) seeAll);
        }
    }
}
