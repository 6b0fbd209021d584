/*
 * Unboxes an Integer index and passes it with a VideoModel to videoItemKey, which produces a key
 * for a video item.
 */
package com.norvovio.etube.feature.screen.player.view;

import functions.TwoArgFunction;

import com.norvovio.etube.core.model.VideoModel;

public final class ExpandVideoInvoker implements TwoArgFunction {

    @Override
    // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        return ExpandPlayerKt.videoItemKey(((Integer) obj).intValue(), (VideoModel) obj2);
    }
}
