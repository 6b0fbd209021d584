/*
 * Adapts the see-all artist request callbacks to one-argument functions. It passes the stored
 * index and SeeAllViewModel ahead of the callback value to the matching static handler. Kind 0
 * expects an ApiResponse, while kind 1 and every other kind expect a String.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

import http.ApiResponse;

public final class SeeAllApiLambda implements functions.OneArgFunction {
    public final int kind;

    public SeeAllApiLambda(int index, SeeAllViewModel seeAllViewModel, int kind) {
        this.kind = kind;
        this.viewModel = seeAllViewModel;
        this.index = index;
    }
    public final SeeAllViewModel viewModel;
    public final int index;

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                return SeeAllViewModel$getArtistPopularApi$1.handleArtistsResponse(this.index, this.viewModel, (ApiResponse)value);
            case 1:
                return SeeAllViewModel$getArtistPopularApi$1.showErrorMessage(this.index, this.viewModel, (String)value);
            default:
                return SeeAllViewModel$getArtistPopularApi$1.showRequestError(this.index, this.viewModel, (String)value);
        }
    }
}
