package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here. Ad services are not
 * rebuilt: initialisation completes at once, and every load ends at once with "no fill" (see
 * InterstitialAd and AppOpenAd), so the app's own ad flow runs to its end.
 */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public String toString() {
                return "InitializationStatus{complete, no adapters}";
            }
        });
    }
}
