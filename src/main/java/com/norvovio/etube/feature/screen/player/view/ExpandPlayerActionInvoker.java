/*
 * Wraps two captured objects and a selector into one click callback that, when invoked, casts them
 * and calls one of three handlers.
 */
package com.norvovio.etube.feature.screen.player.view;

import functions.ClickCallback;
import functions.OneArgFunction;

import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.core.other.VideoControllerUiState;
import com.norvovio.etube.core.viewmodels.SharedViewModel;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class ExpandPlayerActionInvoker implements ClickCallback {

    public final int selector;
    public final Object target;
    public final Object value;

    /**
     * In the general form the caller picks the selector, and target and value must match the types
     * that the chosen case casts them to.
     */
    public ExpandPlayerActionInvoker(Object target, Object value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    /**
     * Shortcut for the video click: it fixes selector to 2, which falls to the default branch, and
     * stores the video as value and the callback as target.
     */
    public ExpandPlayerActionInvoker(VideoModel video, OneArgFunction callback) {
        this.selector = 2;
        this.value = video;
        this.target = callback;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.onControllerAction((OneArgFunction) target, (VideoControllerUiState) value);
            case 1:
                return VideoPlayerKt$VideoPlayer$1$1$1$1.onPlayerAction((PlayerViewModel) target, (SharedViewModel) value);
            default:
                return TopBarPlayerKt.onVideoClick((VideoModel) value, (OneArgFunction) target);
        }
    }
}
