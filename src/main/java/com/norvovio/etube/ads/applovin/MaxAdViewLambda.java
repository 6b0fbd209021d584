/*
 * Binds one MaxAdView into a single-argument function: kind 0 treats the argument as a Context and
 * calls getAdView, and any other kind treats it as a DisposableEffectScope and calls
 * createDisposeEffect, both with the same stored view.
 */
package com.norvovio.etube.ads.applovin;

import runtime.DisposableEffectScope;

import functions.OneArgFunction;

import android.content.Context;

import com.applovin.mediation.ads.MaxAdView;

public final class MaxAdViewLambda implements OneArgFunction {
    public final int kind;
    public final MaxAdView adView;

    public MaxAdViewLambda(MaxAdView adView, int kind) {
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return MaxAdViewComposableKt.getAdView(adView, (Context) value);
            default:
                return MaxAdViewComposableKt.createDisposeEffect(adView, (DisposableEffectScope) value);
        }
    }
}
