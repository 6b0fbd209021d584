/*
 * Wraps a OneArgFunction and passes it, with the single invoke argument, to a helper picked by the
 * caller-supplied kind: 0 calls createAdView with a Context, 1 calls addItemHistory with a String,
 * and any other kind calls notifySuggestSelected with a String.
 */
package com.norvovio.etube.ads.admob;

import functions.OneArgFunction;

import android.content.Context;

import com.norvovio.etube.feature.screen.search.component.SearchBarSearchKt;

public final class AdMobContentLambda implements OneArgFunction {
    public final int kind;
    public final OneArgFunction delegate;

    public AdMobContentLambda(OneArgFunction delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return AdMobBannerViewKt.createAdView(delegate, (Context) value);
            case 1:
                return SearchBarSearchKt.addItemHistory(delegate, (String) value);
            default:
                return SearchBarSearchKt.notifySuggestSelected(delegate, (String) value);
        }
    }
}
