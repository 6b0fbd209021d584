/*
 * Forwards a one-argument result to PlayerViewModel handlers for three requests: a video URI
 * lookup by quality, a recent-play post and a link data lookup. The captured value is a
 * PendingResult for selectors 0 to 3 and a VideoModel for the default.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import com.norvovio.etube.core.model.VideoModel;

import async.PendingResult;

import java.util.Map;

import functions.OneArgFunction;

public final class PlayerLinkInvoker implements OneArgFunction {

    public final int selector;
    public final PlayerViewModel viewModel;
    public final Object value;

    public PlayerLinkInvoker(PlayerViewModel playerViewModel, Object obj, int i) {
        this.selector = i;
        this.viewModel = playerViewModel;
        this.value = obj;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Cases 0 and 1 call the quality lookup's failure handler and then its error handler,
        // while cases 2 and 3 call the recent-play handlers in the opposite order, error then
        // failure; each passes the String message with the PendingResult.
        switch (selector) {
            case 0: {
                PendingResult callback = (PendingResult) value;
                String message = (String) obj;
                return PlayerViewModel$getUriVideoFromQuality$2.onFailure(viewModel, callback, message);
            }
            case 1: {
                PendingResult callback = (PendingResult) value;
                String message = (String) obj;
                return PlayerViewModel$getUriVideoFromQuality$2.onError(viewModel, callback, message);
            }
            case 2: {
                PendingResult callback = (PendingResult) value;
                String message = (String) obj;
                return PlayerViewModel$postRecentPlayApi$2.onError(viewModel, callback, message);
            }
            case 3: {
                PendingResult callback = (PendingResult) value;
                String message = (String) obj;
                return PlayerViewModel$postRecentPlayApi$2.onFailure(viewModel, callback, message);
            }
            // Any selector above 3 or below 0 ends up here and expects a Map argument.
            default: {
                VideoModel video = (VideoModel) value;
                Map map = (Map) obj;
                return PlayerViewModel$getLinkData$1.onResult(viewModel, video, map);
            }
        }
    }
}
