/*
 * Holds a flag, a function and an argument for three click actions. Kinds 0 and 1 cast the
 * function to ClickCallback and the argument to ObservableState for the streamer's toggle helpers.
 * Any other kind casts them to OneArgFunction and VideoModel for ItemSongKt.songClicked.
 */
package com.norvovio.etube.feature.screen.player.component;

import com.norvovio.etube.core.model.VideoModel;
import com.norvovio.etube.feature.utils.component.ItemSongKt;

import functions.ClickCallback;
import functions.OneArgFunction;

import lambdas.ActionHost;

import runtime.ObservableState;

public final class StreamerSongSupplier implements ClickCallback {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final boolean flag;

    /**
     * Declared as ActionHost, but invoke casts it to ClickCallback or OneArgFunction depending on
     * kind. The stored object must also implement that type, or the cast throws
     * ClassCastException.
     */
    public final ActionHost function;

    public final Object argument;

    public StreamerSongSupplier(boolean flag, ActionHost function, Object argument, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.function = function;
        this.argument = argument;
    }

    @Override // functions.ClickCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StreamerPlayerKt.toggleAndRun(flag, (ClickCallback) function, (ObservableState) argument);
            case 1:
                return StreamerPlayerKt.toggleAndClose(flag, (ClickCallback) function, (ObservableState) argument);
            default:
                return ItemSongKt.songClicked(flag, (OneArgFunction) function, (VideoModel) argument);
        }
    }
}
