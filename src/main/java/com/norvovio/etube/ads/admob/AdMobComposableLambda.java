/*
 * Packs the arguments for one of three composable calls into a two-argument function and, when
 * invoked with a composer and a changed value, forwards everything to the call its constructor
 * picked. Each constructor fixes kind: 0 for the Modifier and OneArgFunction form, which calls
 * adMobBannerContent; 1 for the String and ClickCallback form, which calls renderItemFilter; 2 for
 * the String and Modifier form, which calls invokeNotFound. Because kind is final and set only
 * there, the casts in invoke always match what was stored.
 */
package com.norvovio.etube.ads.admob;

import runtime.Composer;

import functions.ClickCallback;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import com.norvovio.etube.feature.screen.mylibrary.component.ItemFilterKt;
import com.norvovio.etube.feature.utils.component.NotFoundKt;

import ui.Modifier;

public final class AdMobComposableLambda implements TwoArgFunction {
    public final int kind;
    public final int bits;
    /**
     * Typed as Object because its content depends on kind: a Modifier for 0 and 2, a String for 1.
     */
    public final Object captured;
    /**
     * Holds a OneArgFunction for kind 0, a ClickCallback for 1 and a String for 2.
     */
    public final Object other;
    public final int extraBits;

    /**
     * Its ints come first, unlike the other two constructors; the String goes into captured and
     * the ClickCallback into other.
     */
    public AdMobComposableLambda(int bits, int extraBits, ClickCallback other, String captured) {
        kind = 1;
        this.bits = bits;
        this.captured = captured;
        this.other = other;
        this.extraBits = extraBits;
    }

    public AdMobComposableLambda(Modifier captured, OneArgFunction other, int bits, int extraBits) {
        kind = 0;
        this.captured = captured;
        this.other = other;
        this.bits = bits;
        this.extraBits = extraBits;
    }

    public AdMobComposableLambda(String other, Modifier captured, int bits, int extraBits) {
        kind = 2;
        this.other = other;
        this.captured = captured;
        this.bits = bits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Modifier captured = (Modifier) this.captured;
                    OneArgFunction other = (OneArgFunction) this.other;
                    Composer composer = (Composer) composerArg;
                    // A null changedArg throws NullPointerException on unboxing before any call is
                    // made.
                    int changedValue = (Integer) changedArg;
                    return AdMobBannerViewKt.adMobBannerContent(captured, other, bits, extraBits, composer, changedValue);
                }
            case 1:
                {
                    String captured = (String) this.captured;
                    ClickCallback other = (ClickCallback) this.other;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return ItemFilterKt.renderItemFilter(bits, captured, other, extraBits, composer, changedValue);
                }
            default:
                {
                    String other = (String) this.other;
                    Modifier captured = (Modifier) this.captured;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    return NotFoundKt.invokeNotFound(other, captured, bits, extraBits, composer, changedValue);
                }
        }
    }
}
