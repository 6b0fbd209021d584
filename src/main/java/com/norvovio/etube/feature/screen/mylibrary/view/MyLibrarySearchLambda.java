/*
 * Builds lazy-column content by forwarding its fields and the incoming v_2 to one of two builders.
 * The first constructor sets kind 0 for library search results. The second sets kind 1 for the
 * search screen, via ChildSearchViewKt.buildLazyColumnContent. The state and viewModel fields
 * change type with kind, and invoke casts them back. The four c_2 callbacks and padding are passed
 * through unchanged in both cases.
 */
package com.norvovio.etube.feature.screen.mylibrary.view;

import D.v_2;

import W7.c_2;

import androidx.lifecycle.U_2;

import com.norvovio.etube.feature.screen.mylibrary.state.LibraryUiState;
import com.norvovio.etube.feature.screen.mylibrary.viewmodels.MyLibraryViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;
import com.norvovio.etube.feature.screen.search.view.ChildSearchViewKt;
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class MyLibrarySearchLambda implements c_2 {
    public final int kind;
    /**
     * Holds a LibraryUiState for kind 0 and a SearchViewModel for kind 1.
     */
    public final Object state;
    /**
     * Holds a MyLibraryViewModel for kind 0 and a PlayerViewModel for kind 1.
     */
    public final U_2 viewModel;
    public final c_2 first;
    public final c_2 second;
    public final c_2 third;
    public final c_2 fourth;
    public final float padding;

    public MyLibrarySearchLambda(final LibraryUiState state, final MyLibraryViewModel viewModel, final c_2 first, final c_2 second, final c_2 third, final c_2 fourth, final float padding) {
        this.kind = 0;
        this.state = state;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.padding = padding;
    }

    /**
     * Takes first before the PlayerViewModel, matching where buildLazyColumnContent expects that
     * callback: right after the SearchViewModel.
     */
    public MyLibrarySearchLambda(final SearchViewModel state, final c_2 first, final PlayerViewModel viewModel, final c_2 second, final c_2 third, final c_2 fourth, final float padding) {
        this.kind = 1;
        this.state = state;
        this.first = first;
        this.viewModel = viewModel;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return MyLibrarySearchViewKt.addSearchResultItems((LibraryUiState) this.state, (MyLibraryViewModel) this.viewModel, this.first, this.second, this.third, this.fourth, this.padding, (v_2) o);
            }
            default: {
                final SearchViewModel searchViewModel = (SearchViewModel) this.state;
                final PlayerViewModel playerViewModel = (PlayerViewModel) this.viewModel;
                return ChildSearchViewKt.buildLazyColumnContent(searchViewModel, this.first, playerViewModel, this.second, this.third, this.fourth, this.padding, (v_2) o);
            }
        }
    }
}
