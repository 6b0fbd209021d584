package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;

/** Stand-in for AdMob's interstitial ad (see com.google.android.gms.ads.MobileAds). */
public final class InterstitialAd extends FullScreenAds {
    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        // No fill at once; AdMob fetches an ad asynchronously.
        failLoad(loadCallback);
    }
}
