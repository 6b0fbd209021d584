/*
 * Routes one result to one of three response handlers through a single captured object, which is a
 * PendingResult for selectors 0 and 1 and a LyricsViewModel otherwise.
 */
package com.norvovio.etube.feature.screen.player.viewmodels;

import async.PendingResult;

import java.util.Map;

import functions.OneArgFunction;

import response.ApiResult;

public final class PlayerUriInvoker implements OneArgFunction {

    public final int selector;
    public final Object callback;

    public PlayerUriInvoker(int i, Object obj) {
        this.selector = i;
        this.callback = obj;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Cases 0 and 1 expect an ApiResult argument; the default expects a Map, which it passes
        // with the LyricsViewModel to getLyricsData's result handler.
        switch (selector) {
            case 0:
                return PlayerViewModel$getUriVideoFromQuality$2.onResponse((PendingResult) callback, (ApiResult) obj);
            case 1:
                return PlayerViewModel$postRecentPlayApi$2.onResponse((PendingResult) callback, (ApiResult) obj);
            default:
                return LyricsViewModel$getLyricsData$1.onResult((LyricsViewModel) callback, (Map) obj);
        }
    }
}
