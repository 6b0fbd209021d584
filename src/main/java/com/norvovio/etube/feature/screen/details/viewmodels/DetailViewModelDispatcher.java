/*
 * Turns one int code into one of sixteen DetailViewModel callbacks, so a single class can stand in
 * for many one-argument handlers. The constructor fixes both the view model and the code. invoke
 * casts its argument to what the chosen handler expects and returns that handler's result.
 */
package com.norvovio.etube.feature.screen.details.viewmodels;

import W7.c_2;

import java.util.Map;

import w8.x_2;

public final class DetailViewModelDispatcher implements c_2 {
    public final int type;
    public final DetailViewModel viewModel;

    public DetailViewModelDispatcher(DetailViewModel viewModel, int t) {
        this.type = t;
        this.viewModel = viewModel;
    }

    @Override // W7.c_2
    public final Object invoke(Object resource) {
        // Codes group by the class they call: 0–1 deletion, 2–4 global chart, 5–7 the three detail
        // loaders, 8–10 user playlist, 11–13 recommendations, 14 and up add-video. String carries
        // failure and error messages, x_2 carries success results and Map the loaded details. The
        // order within groups is not uniform: 0 and 3 are failure, but 9 is error and 10 is
        // failure.
        switch (this.type) {
            case 0:
                return DetailViewModel$deleteVideoPlaylistApi$1.showFailure(this.viewModel, (String) resource);
            case 1:
                return DetailViewModel$deleteVideoPlaylistApi$1.showError(this.viewModel, (String) resource);
            case 2:
                return DetailViewModel$getAllGlobalChart$1.onSuccess(this.viewModel, (x_2) resource);
            case 3:
                return DetailViewModel$getAllGlobalChart$1.showFailure(this.viewModel, (String) resource);
            case 4:
                return DetailViewModel$getAllGlobalChart$1.showError(this.viewModel, (String) resource);
            case 5:
                return DetailViewModel$getDataDetailAlbum$1.onAlbumLoaded(this.viewModel, (Map) resource);
            case 6:
                return DetailViewModel$getDataDetailChannel$1.onChannelLoaded(this.viewModel, (Map) resource);
            case 7:
                return DetailViewModel$getDataDetails$1.onDataLoaded(this.viewModel, (Map) resource);
            case 8:
                return DetailViewModel$getPlaylistUserVideoApi$1.onSuccess(this.viewModel, (x_2) resource);
            case 9:
                return DetailViewModel$getPlaylistUserVideoApi$1.showError(this.viewModel, (String) resource);
            case 10:
                return DetailViewModel$getPlaylistUserVideoApi$1.showFailure(this.viewModel, (String) resource);
            case 11:
                return DetailViewModel$getRecommendVideoApi$1.onSuccess(this.viewModel, (x_2) resource);
            case 12:
                return DetailViewModel$getRecommendVideoApi$1.showError(this.viewModel, (String) resource);
            case 13:
                return DetailViewModel$getRecommendVideoApi$1.showFailure(this.viewModel, (String) resource);
            case 14:
                return DetailViewModel$postAddVideoApi$1.resetUiState(this.viewModel, (String) resource);
            // Code 15 and any code not listed, including negatives, end up here.
            default:
                return DetailViewModel$postAddVideoApi$1.resetUiStateAfterError(this.viewModel, (String) resource);
        }
    }
}
