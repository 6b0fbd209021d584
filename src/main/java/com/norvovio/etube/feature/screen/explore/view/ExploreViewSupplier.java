/*
 * Supplies a no-argument function that carries no data besides the code. Code 0 returns what
 * ExploreMainKt.returnUnit gives, and any other code returns what returnUnitEmpty gives.
 */
package com.norvovio.etube.feature.screen.explore.view;

import W7.a_2;

public final class ExploreViewSupplier implements a_2 {
    public final int type;

    public ExploreViewSupplier(int i) {
        this.type = i;
    }

    @Override // W7.a_2
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ExploreMainKt.returnUnit();
            default:
                return ExploreMainKt.returnUnitEmpty();
        }
    }
}
