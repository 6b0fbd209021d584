/*
 * Bundles a state object, a one-argument function and a width. When invoked, it builds see-all
 * grid items or search-result items, depending on the code.
 */
package com.norvovio.etube.feature.screen.explore.view;

import D.v_2;

import E.w_2;

import com.norvovio.etube.feature.screen.explore.state.SeeAllSearchUiState;
import com.norvovio.etube.feature.screen.search.view.SearchResultViewKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

import W7.c_2;

public final class SeeAllSearchFunction implements c_2 {
    public final int type;
    public final Object state;
    public final c_2 function;
    public final float width;

    public SeeAllSearchFunction(Object obj, c_2 oneArgFunction, float f, int i) {
        this.type = i;
        this.state = obj;
        this.function = oneArgFunction;
        this.width = f;
    }

    @Override // W7.c_2
    public final Object invoke(Object resource) {
        // For code 0, state must be a SeeAllSearchUiState and the argument a w_2. For any other
        // code, state must be a SearchViewModel and the argument a v_2. The width is passed
        // unchanged in both cases.
        switch (this.type) {
            case 0:
                return SeeAllViewKt.gridItems((SeeAllSearchUiState) this.state, this.function, this.width, (w_2) resource);
            default:
                return SearchResultViewKt.searchResultItems((SearchViewModel) this.state, this.function, this.width, (v_2) resource);
        }
    }
}
