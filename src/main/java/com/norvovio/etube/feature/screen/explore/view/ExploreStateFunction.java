/*
 * Pairs an explore UI state with a one-argument function. When invoked with a v_2 value, it hands
 * all three to the recent, podcast or artists section builder chosen by the code.
 */
package com.norvovio.etube.feature.screen.explore.view;

import D.v_2;

import com.norvovio.etube.feature.screen.explore.state.ExploreArtistsUiState;
import com.norvovio.etube.feature.screen.explore.state.ExplorePodcastUiState;
import com.norvovio.etube.feature.screen.explore.state.ExploreRecentUiState;

import W7.c_2;

public final class ExploreStateFunction implements c_2 {
    public final int type;
    public final Object state;
    public final c_2 function;

    /**
     * Here the code is the first parameter and obj the last. obj must be an ExploreRecentUiState
     * for 0, an ExplorePodcastUiState for 1, and an ExploreArtistsUiState for any other code, or
     * invoke throws ClassCastException.
     */
    public ExploreStateFunction(int i, c_2 oneArgFunction, Object obj) {
        this.type = i;
        this.state = obj;
        this.function = oneArgFunction;
    }

    @Override // W7.c_2
    public final Object invoke(Object resource) {
        switch (this.type) {
            case 0:
                return ExploreViewKt$ExploreView$1$1$1.recentSection((ExploreRecentUiState) this.state, this.function, (v_2) resource);
            case 1:
                return ExploreViewKt$ExploreView$1$1$1.podcastSection((ExplorePodcastUiState) this.state, this.function, (v_2) resource);
            default:
                return ExploreViewKt$ExploreView$1$1$1.artistsSection((ExploreArtistsUiState) this.state, this.function, (v_2) resource);
        }
    }
}
