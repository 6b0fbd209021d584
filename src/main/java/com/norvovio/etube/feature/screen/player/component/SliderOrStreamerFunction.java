/*
 * Binds one target to a single-argument update. Kinds 0 and 1 treat the target as a FloatState and
 * feed it the incoming Float through the slider's or the streamer's update helper. Any other kind
 * treats the target as a OneArgFunction and passes the incoming Context to
 * StreamerPlayerKt.passContext.
 */
package com.norvovio.etube.feature.screen.player.component;

import android.content.Context;

import functions.OneArgFunction;

import runtime.FloatState;

public final class SliderOrStreamerFunction implements OneArgFunction {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public final Object target;

    public SliderOrStreamerFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return SliderPlayerKt.updateSliderValue((FloatState) target, (Float) obj);
            case 1:
                return StreamerPlayerKt.updateProgress((FloatState) target, (Float) obj);
            default:
                return StreamerPlayerKt.passContext((OneArgFunction) target, (Context) obj);
        }
    }
}
