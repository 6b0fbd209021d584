/*
 * A one-argument item builder for list screens that takes the scope given by the caller and
 * forwards stored data, a Function1 action and a size. $id 0 builds search items from a
 * DetailViewModel and a SharedViewModel. $id 1 renders the see-all list from its UI state and view
 * model with a w_2 scope. Any other id builds search results from a List and a second Function1.
 * The general constructor takes the id from the caller, and the typed constructor always sets it
 * to 1.
 */
package com.norvovio.etube.feature.screen.details.view;

import D.v_2;

import E.w_2;
import kotlin.jvm.functions.Function1;

import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.details.viewmodels.DetailViewModel;
import com.norvovio.etube.feature.screen.explore.state.SeeAllUiState;
import com.norvovio.etube.feature.screen.explore.view.SeeAllViewKt;
import com.norvovio.etube.feature.screen.explore.viewmodels.SeeAllViewModel;
import com.norvovio.etube.feature.screen.search.view.SearchResultViewKt;

import java.util.List;

public final class SeeAllInvoker
implements Function1 {
    // selects the branch that invoke() runs
    public final int $id;
    public final Object uiData;
    public final Object viewModel;
    public final Function1 action;
    /**
     * Passed unchanged as the size argument to whichever builder runs.
     */
    public final float size;

    @Override
    public final Object invoke(Object arg) {
        switch (this.$id) {
            case 0: {
                DetailViewModel detailViewModel = (DetailViewModel)this.uiData;
                SharedViewModel sharedViewModel = (SharedViewModel)this.viewModel;
                float size = this.size;
                v_2 itemScope = (v_2)arg;
                // The action is passed before the shared view model here.
                return SearchDetailViewKt.buildSearchItems(detailViewModel, this.action, sharedViewModel, size, itemScope);
            }
            case 1: {
                SeeAllUiState seeAllUiState = (SeeAllUiState)this.uiData;
                SeeAllViewModel seeAllViewModel = (SeeAllViewModel)this.viewModel;
                float size = this.size;
                w_2 seeAllScope = (w_2)arg;
                return SeeAllViewKt.renderSeeAll(seeAllUiState, seeAllViewModel, this.action, size, seeAllScope);
            }
        }
        // Fallback for ids other than 0 and 1, where uiData must hold a List and viewModel a
        // Function1 callback.
        List list = (List)this.uiData;
        Function1 callback = (Function1)this.viewModel;
        float size = this.size;
        v_2 itemScope = (v_2)arg;
        return SearchResultViewKt.buildSearchResults(list, this.action, callback, size, itemScope);
    }

    /**
     * action is the second parameter and viewModel the third, so swapping them at a call site
     * would send a callback where a view model is cast.
     */
    public SeeAllInvoker(Object uiData, Function1 action, Object viewModel, float size, int id) {
        this.$id = id;
        this.uiData = uiData;
        this.action = action;
        this.viewModel = viewModel;
        this.size = size;
    }

    /**
     * Fixed to $id 1, so uiData and viewModel always hold the types that branch casts to.
     */
    public SeeAllInvoker(SeeAllUiState seeAllUiState, SeeAllViewModel seeAllViewModel, Function1 action, float size) {
        this.$id = 1;
        this.uiData = seeAllUiState;
        this.viewModel = seeAllViewModel;
        this.action = action;
        this.size = size;
    }
}
