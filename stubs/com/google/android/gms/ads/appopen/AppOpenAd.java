package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;

/** Stand-in for AdMob's app-open ad (see com.google.android.gms.ads.MobileAds). */
public final class AppOpenAd extends FullScreenAds {
    private AppOpenAd() {}

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            AppOpenAdLoadCallback loadCallback) {
        // No fill at once; AdMob's load fetches an ad asynchronously.
        failLoad(loadCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
