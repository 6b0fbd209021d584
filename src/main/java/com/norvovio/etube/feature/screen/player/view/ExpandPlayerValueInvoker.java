/*
 * Captures a value, a PlayerViewModel and a callback, then handles one boxed argument: a Float
 * slider position for a controller state, or a Boolean checked flag for a video.
 */
package com.norvovio.etube.feature.screen.player.view;

import functions.ClickCallback;
import functions.OneArgFunction;

import lang.BaseFunction;

import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.core.other.VideoControllerUiState;
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel;

public final class ExpandPlayerValueInvoker implements OneArgFunction {
    public final int selector;
    public final Object value;
    public final PlayerViewModel viewModel;
    /**
     * Typed as BaseFunction so it can hold either callback kind; invoke casts it back to the type
     * its constructor accepted.
     */
    public final BaseFunction callback;

    /**
     * The constructor that runs sets the selector, so the stored types always match the branch
     * that later casts them.
     */
    public ExpandPlayerValueInvoker(VideoControllerUiState value, PlayerViewModel viewModel, OneArgFunction callback) {
        this.selector = 0;
        this.value = value;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    public ExpandPlayerValueInvoker(PlayerViewModel viewModel, VideoModel value, ClickCallback callback) {
        this.selector = 1;
        this.viewModel = viewModel;
        this.value = value;
        this.callback = callback;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0: {
                VideoControllerUiState controllerState = (VideoControllerUiState) value;
                OneArgFunction callback = (OneArgFunction) this.callback;
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Float; the Boolean branch behaves the same way.
                float floatValue = ((Float) obj).floatValue();
                return ExpandPlayerKt$ExpandPlayer$2$2$1$1.onSliderChange(controllerState, viewModel, callback, floatValue);
            }
            default: {
                VideoModel video = (VideoModel) value;
                ClickCallback callback = (ClickCallback) this.callback;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ExpandPlayerKt.onVideoChecked(viewModel, video, callback, booleanValue);
            }
        }
    }
}
