package com.norvovio.etube.feature.screen.explore.view;

import W7.e_2;

/**
 * Has no state; invoke casts its two arguments to Integer and String and returns what itemKey
 * builds from them.
 */
public final class ExploreViewTitleFunction implements e_2 {
    @Override // W7.e_2
    public final Object invoke(Object obj, Object obj2) {
        return ExploreViewKt$ExploreView$1$1$1.itemKey((Integer) obj, (String) obj2);
    }
}
