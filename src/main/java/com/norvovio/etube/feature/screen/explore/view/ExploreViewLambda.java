/*
 * Packs four zero-argument click actions into one callback class. The constructor stores a
 * selector and a target, and invoke calls the matching static handler. For kinds 0 to 2 the target
 * is cast to SeeAllViewModel; for any other kind it is cast to ExploreGlobalUiState.
 */
package com.norvovio.etube.feature.screen.explore.view;

import com.norvovio.etube.feature.screen.explore.state.ExploreGlobalUiState;
import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel;

public final class ExploreViewLambda implements functions.ClickCallback {
    public final int kind;

    public ExploreViewLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    public final Object target;

    @Override // functions.ClickCallback
    public final Object invoke() {
        // Any kind other than 0, 1 or 2, including negative values, reaches the default branch. In
        // that case the target must be an ExploreGlobalUiState or the cast throws
        // ClassCastException.
        switch(this.kind) {
            case 0:
                return SeeAllViewKt$SeeAllView$1$7$2$1.call((SeeAllViewModel) this.target);
            case 1:
                return SeeAllViewKt.runSeeAllAction((SeeAllViewModel) this.target);
            case 2:
                return SeeAllViewKt.runSeeAllRequest((SeeAllViewModel) this.target);
            default:
                return ExploreViewKt$ExploreView$1$1$2.call((ExploreGlobalUiState) this.target);
        }
    }
}
