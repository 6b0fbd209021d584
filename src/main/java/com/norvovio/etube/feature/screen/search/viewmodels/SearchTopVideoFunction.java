/*
 * Sends the result of the top video request to SearchViewModel handlers, passing the stored view
 * model with the response. Variant 0 handles an ApiResponse, 1 a failure message and any other
 * value an error message.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

import functions.OneArgFunction;

import network.ApiResponse;

public final class SearchTopVideoFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;
    public final SearchViewModel viewModel;

    public SearchTopVideoFunction(SearchViewModel searchViewModel, int i) {
        this.variant = i;
        this.viewModel = searchViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SearchViewModel$getTopVideoApi$2.handleKeywordsResponse(this.viewModel, (ApiResponse) obj);
            case 1:
                // Variant 1 and the default both take a String, so a message given to the wrong
                // variant reaches the other handler with no cast error.
                return SearchViewModel$getTopVideoApi$2.onVideoFail(this.viewModel, (String) obj);
            default:
                return SearchViewModel$getTopVideoApi$2.onVideoError(this.viewModel, (String) obj);
        }
    }
}
