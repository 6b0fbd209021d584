/*
 * Turns a Boolean into a flag update on the detail view model. Id 0 sets the focused flag and any
 * other id sets the active flag, through helpers that take the view model and the value.
 */
package com.norvovio.etube.feature.screen.details.view;

import kotlin.jvm.functions.Function1;

import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;

public final class DetailBooleanInvoker implements Function1 {
    public final DetailViewModel detailViewModel;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke(Object arg) {
        int id = this.$id;
        // The unboxing happens before the switch, so a null argument throws NullPointerException
        // whichever branch would have run.
        boolean value = (Boolean)arg;
        switch (id) {
            case 0: {
                return DetailViewKt.setFocusedFlag(this.detailViewModel, value);
            }
            default: {
                return DetailViewKt.setActiveFlag(this.detailViewModel, value);
            }
        }
    }

    public DetailBooleanInvoker(DetailViewModel detailViewModel, int id) {
        this.$id = id;
        this.detailViewModel = detailViewModel;
    }
}
