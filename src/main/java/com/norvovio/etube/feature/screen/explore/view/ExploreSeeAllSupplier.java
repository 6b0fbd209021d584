/*
 * Keeps a no-argument callback and a code. invoke passes the callback to one of three explore-view
 * helpers, or for code 3 and any other code to the see-all view's helper.
 */
package com.norvovio.etube.feature.screen.explore.view;

import W7.a_2;

public final class ExploreSeeAllSupplier implements a_2 {
    public final int type;
    public final a_2 supplier;

    public ExploreSeeAllSupplier(a_2 clickCallback, int i) {
        this.type = i;
        this.supplier = clickCallback;
    }

    @Override // W7.a_2
    public final Object invoke() {
        // Every branch receives the same stored callback; only the helper that receives it
        // differs.
        switch (this.type) {
            case 0:
                return ExploreViewKt$ExploreView$1$1$1.invokeClick(this.supplier);
            case 1:
                return ExploreViewKt$ExploreView$1$1$1.invokeSeeAll(this.supplier);
            case 2:
                return ExploreViewKt$ExploreView$1$1$1.invokeCallback(this.supplier);
            default:
                return SeeAllViewKt.invokeCallback(this.supplier);
        }
    }
}
