/*
 * A no-argument action around one stored target. Id 0 lists album items and id 1 activates and
 * focuses, both on a DetailViewModel. Any other id expects a Function0 and hands it to runAction.
 */
package com.norvovio.etube.feature.screen.details.view;

import kotlin.jvm.functions.Function0;

import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;

public final class DetailViewModelSupplier implements Function0 {
    // a DetailViewModel for branches 0 and 1, a Function0 otherwise
    public final Object detailViewModel;
    // selects the branch that invoke() runs
    public final int $id;

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                return ChildDetailViewKt$ChildDetailView$2$1.listAlbumItems((DetailViewModel)this.detailViewModel);
            }
            case 1: {
                return DetailViewKt.activateAndFocus((DetailViewModel)this.detailViewModel);
            }
        }
        // Reached for every id other than 0 and 1, and storing a DetailViewModel for such an id
        // would throw ClassCastException here.
        return DetailViewKt.runAction((Function0)this.detailViewModel);
    }

    public DetailViewModelSupplier(int id, Object target) {
        this.$id = id;
        this.detailViewModel = target;
    }
}
