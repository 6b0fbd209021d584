/*
 * Carries an int with a PlayerViewModel into result handlers for the up-next data request and the
 * recently-video API, choosing one by selector.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import java.util.Map;

import functions.OneArgFunction;

import response.ApiResult;

public final class PlayerRecentVideoInvoker implements OneArgFunction {

    public final int selector;
    public final int index;
    public final PlayerViewModel viewModel;

    /**
     * In this form the first int is the index and the last is the selector; both are ints, so
     * swapping them still compiles.
     */
    public PlayerRecentVideoInvoker(int i, PlayerViewModel playerViewModel, int selector) {
        this.selector = selector;
        this.index = i;
        this.viewModel = playerViewModel;
    }

    /**
     * This form fixes selector to 0, the up-next branch, and stores the int as index.
     */
    public PlayerRecentVideoInvoker(PlayerViewModel playerViewModel, int i) {
        this.selector = 0;
        this.viewModel = playerViewModel;
        this.index = i;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Case 0 passes index as the page index with a Map; cases 1 and 2 and the default pass
        // index first to the recently-video response, error and failure handlers, with an
        // ApiResult or a String.
        switch (selector) {
            case 0: {
                int pageIndex = index;
                Map map = (Map) obj;
                return PlayerViewModel$getDataUpNext$1.onResult(this.viewModel, pageIndex, map);
            }
            case 1: {
                PlayerViewModel viewModel = this.viewModel;
                ApiResult response = (ApiResult) obj;
                return PlayerViewModel$getRecentlyVideoApi$1.onResponse(index, viewModel, response);
            }
            case 2: {
                PlayerViewModel viewModel = this.viewModel;
                String error = (String) obj;
                return PlayerViewModel$getRecentlyVideoApi$1.onError(index, viewModel, error);
            }
            default: {
                PlayerViewModel viewModel = this.viewModel;
                String failure = (String) obj;
                return PlayerViewModel$getRecentlyVideoApi$1.onFailure(index, viewModel, failure);
            }
        }
    }
}
