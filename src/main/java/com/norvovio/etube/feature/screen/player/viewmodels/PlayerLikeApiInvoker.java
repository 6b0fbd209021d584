/*
 * Turns the outcome of six like-related API calls into view model updates: each selector names one
 * call and one of its three outcomes, and invoke forwards the argument together with the captured
 * PlayerViewModel.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import functions.OneArgFunction;

import response.ApiResult;

public final class PlayerLikeApiInvoker implements OneArgFunction {

    /**
     * Fixed at construction, the selector picks both the API call and its outcome, so this one
     * class serves eighteen handlers.
     */
    public final int selector;
    public final PlayerViewModel viewModel;

    public PlayerLikeApiInvoker(PlayerViewModel playerViewModel, int i) {
        this.selector = i;
        this.viewModel = playerViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Selectors come in groups of three per call, ordered response, error, failure; for
        // example, 4 is 3 plus 1, the error handler of the second group, deleteLikeSongApi.
        // Response cases take an ApiResult and the others take a String; 17, anything above it and
        // any negative value reach postLikeSongApi's failure handler.
        switch (selector) {
            case 0:
                return PlayerViewModel$deleteLikePlaylistApi$1.onResponse(viewModel, (ApiResult) obj);
            case 1:
                return PlayerViewModel$deleteLikePlaylistApi$1.onError(viewModel, (String) obj);
            case 2:
                return PlayerViewModel$deleteLikePlaylistApi$1.onFailure(viewModel, (String) obj);
            case 3:
                return PlayerViewModel$deleteLikeSongApi$1.onResponse(viewModel, (ApiResult) obj);
            case 4:
                return PlayerViewModel$deleteLikeSongApi$1.onError(viewModel, (String) obj);
            case 5:
                return PlayerViewModel$deleteLikeSongApi$1.onFailure(viewModel, (String) obj);
            case 6:
                return PlayerViewModel$getCheckLikePlaylistApi$1.onResponse(viewModel, (ApiResult) obj);
            case 7:
                return PlayerViewModel$getCheckLikePlaylistApi$1.onError(viewModel, (String) obj);
            case 8:
                return PlayerViewModel$getCheckLikePlaylistApi$1.onFailure(viewModel, (String) obj);
            case 9:
                return PlayerViewModel$getCheckLikeSongApi$1.onResponse(viewModel, (ApiResult) obj);
            case 10:
                return PlayerViewModel$getCheckLikeSongApi$1.onError(viewModel, (String) obj);
            case 11:
                return PlayerViewModel$getCheckLikeSongApi$1.onFailure(viewModel, (String) obj);
            case 12:
                return PlayerViewModel$postLikePlaylistApi$1.onResponse(viewModel, (ApiResult) obj);
            case 13:
                return PlayerViewModel$postLikePlaylistApi$1.onError(viewModel, (String) obj);
            case 14:
                return PlayerViewModel$postLikePlaylistApi$1.onFailure(viewModel, (String) obj);
            case 15:
                return PlayerViewModel$postLikeSongApi$1.onResponse(viewModel, (ApiResult) obj);
            case 16:
                return PlayerViewModel$postLikeSongApi$1.onError(viewModel, (String) obj);
            default:
                return PlayerViewModel$postLikeSongApi$1.onFailure(viewModel, (String) obj);
        }
    }
}
