/*
 * Routes one-argument callbacks from the explore view model's API calls to static handlers,
 * passing the stored ExploreViewModels as the first argument. The kind set at construction fixes
 * both the handler and the argument type it expects. Kinds 0, 6 and the default need an
 * ApiResponse, kinds 1, 2, 7 and 8 need a String, and kinds 3 to 5 need a Map.
 */
package com.norvovio.etube.feature.screen.explore.viewmodels;

import java.util.Map;

import http.ApiResponse;

public final class ExploreApiLambda implements functions.OneArgFunction {
    public final int kind;

    public ExploreApiLambda(ExploreViewModels exploreViewModels, int kind) {
        this.kind = kind;
        this.viewModels = exploreViewModels;
    }
    public final ExploreViewModels viewModels;

    @Override
    public final Object invoke(Object value) {
        // The default branch takes kind 9 and every unlisted value, so an out-of-range kind ends
        // at onKeywordHashtagResponse and needs an ApiResponse.
        switch(this.kind) {
            case 0:
                return ExploreViewModels$getArtistPopularApi$1.onArtistResponse(this.viewModels, (ApiResponse)value);
            case 1:
                return ExploreViewModels$getArtistPopularApi$1.onArtistError(this.viewModels, (String)value);
            case 2:
                return ExploreViewModels$getArtistPopularApi$1.onArtistFailure(this.viewModels, (String)value);
            case 3:
                return ExploreViewModels$getDataHashtag$1.onHashtagResult(this.viewModels, (Map)value);
            case 4:
                return ExploreViewModels$getDataHome$1.onHomeResult(this.viewModels, (Map)value);
            case 5:
                return ExploreViewModels$getDataPodcast$1.onPodcastResult(this.viewModels, (Map)value);
            case 6:
                return ExploreViewModels$getGlobalChartApi$1.onGlobalChartResponse(this.viewModels, (ApiResponse)value);
            case 7:
                return ExploreViewModels$getGlobalChartApi$1.onGlobalChartError(this.viewModels, (String)value);
            case 8:
                return ExploreViewModels$getGlobalChartApi$1.onGlobalChartFailure(this.viewModels, (String)value);
            default:
                return ExploreViewModels$getKeywordHashtagApi$1.onKeywordHashtagResponse(this.viewModels, (ApiResponse)value);
        }
    }
}
