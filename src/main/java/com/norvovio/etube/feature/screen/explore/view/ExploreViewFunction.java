/*
 * Holds three values whose types depend on the code. invoke passes them, with its one argument, to
 * a search handler, an item-selection handler or the chart section builder.
 */
package com.norvovio.etube.feature.screen.explore.view;

import D.v_2;

import H0.Z0_2;

import W7.c_2;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.explore.state.ExploreChartUiState;
import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

import m0.f_2;

public final class ExploreViewFunction implements c_2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ExploreViewFunction(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // W7.c_2
    public final Object invoke(Object resource) {
        // Codes 0 and 2 both run a search with the argument as the query String, with f_2 and Z0_2
        // in second and third. They differ in the view model: SeeAllViewModel for 0,
        // DetailViewModel for 2. Code 1 reads first as a ViewType and takes the String as the
        // selected item. Code 3 and above treat the argument as a v_2 for the chart section.
        switch (this.type) {
            case 0:
                return ExploreMainKt$ExploreMain$10.onSearch((SeeAllViewModel) this.first, (f_2) this.second, (Z0_2) this.third, (String) resource);
            case 1:
                return ExploreMainKt$ExploreMain$12.onItemSelected((ViewType) this.first, (DetailViewModel) this.second, (PlayerViewModel) this.third, (String) resource);
            case 2:
                return ExploreMainKt$ExploreMain$12.onSearch((DetailViewModel) this.first, (f_2) this.second, (Z0_2) this.third, (String) resource);
            default:
                return ExploreViewKt$ExploreView$1$1$1.chartSection((ExploreChartUiState) this.first, (c_2) this.second, (SharedViewModel) this.third, (v_2) resource);
        }
    }
}
