/*
 * Passes one argument to a see-all handler chosen by the code. Codes 0 and 1 unbox it as a Boolean
 * for the visibility change or the toggle. Any other code takes it as the query String.
 */
package com.norvovio.etube.feature.screen.explore.view;

import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel;

import W7.c_2;

public final class SeeAllBooleanFunction implements c_2 {
    public final int type;
    public final SeeAllViewModel viewModel;

    public SeeAllBooleanFunction(SeeAllViewModel seeAllViewModel, int i) {
        this.type = i;
        this.viewModel = seeAllViewModel;
    }

    @Override // W7.c_2
    public final Object invoke(Object item) {
        // Unboxing means a null argument throws NullPointerException for codes 0 and 1.
        switch (this.type) {
            case 0:
                return SeeAllViewKt.onVisibilityChange(this.viewModel, ((Boolean) item).booleanValue());
            case 1:
                return SeeAllViewKt.onToggle(this.viewModel, ((Boolean) item).booleanValue());
            default:
                return SeeAllViewKt.onQueryChange(this.viewModel, (String) item);
        }
    }
}
