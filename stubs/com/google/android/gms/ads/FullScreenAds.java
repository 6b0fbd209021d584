package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Part of the AdMob stand-in (see MobileAds): what its full-screen ads share. A show ends at once
 * through the registered callback, as a show that fails; no ad is drawn.
 */
public abstract class FullScreenAds {
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAds() {}

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "The ad service is not available.", "com.google.android.gms.ads"));
        }
    }

    /** Ends a load at once with "no fill". */
    protected static <T> void failLoad(AdLoadCallback<T> callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
