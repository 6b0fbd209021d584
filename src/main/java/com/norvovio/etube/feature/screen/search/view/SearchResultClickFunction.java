/*
 * Puts five no-argument click handlers of the search result view behind ClickCallback. Each
 * handler gets the view model stored at construction.
 */
package com.norvovio.etube.feature.screen.search.view;

import functions.ClickCallback;

import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel;

public final class SearchResultClickFunction implements ClickCallback {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchResultClickFunction(SearchViewModel searchViewModel, int i) {
        this.variant = i;
        this.viewModel = searchViewModel;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        // Variants do not follow the handler suffixes in order: 0 calls the $10 handler, 1 to 3
        // call $2, $4 and $6, and any other value, negatives included, calls $8.
        switch (this.variant) {
            case 0:
                return SearchResultViewKt$SearchResultView$1$5$10$1.handleClick(this.viewModel);
            case 1:
                return SearchResultViewKt$SearchResultView$1$5$2$1.handleClick(this.viewModel);
            case 2:
                return SearchResultViewKt$SearchResultView$1$5$4$1.handleClick(this.viewModel);
            case 3:
                return SearchResultViewKt$SearchResultView$1$5$6$1.handleClick(this.viewModel);
            default:
                return SearchResultViewKt$SearchResultView$1$5$8$1.handleClick(this.viewModel);
        }
    }
}
