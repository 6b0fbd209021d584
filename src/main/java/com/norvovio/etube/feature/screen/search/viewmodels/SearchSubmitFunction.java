/*
 * Sends the outcomes of a video search submission to three logging handlers. Variant 0 takes an
 * ApiResponse, 1 takes a failure String, and any other value takes an error String.
 */
package com.norvovio.etube.feature.screen.search.viewmodels;

import functions.OneArgFunction;

import network.ApiResponse;

public final class SearchSubmitFunction implements OneArgFunction {
    // Selects which lambda body this shared class runs.
    public final int variant;

    /**
     * No view model is stored, so these handlers receive only the response or the message.
     */
    public SearchSubmitFunction(int i) {
        this.variant = i;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SearchViewModel$submitVideoSearchData$1.logSuccessResponse((ApiResponse) obj);
            case 1:
                return SearchViewModel$submitVideoSearchData$1.logFailResponse((String) obj);
            default:
                return SearchViewModel$submitVideoSearchData$1.logErrorResponse((String) obj);
        }
    }
}
