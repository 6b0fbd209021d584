package com.google.android.gms.ads;

/** Stand-in for AdMob's full-screen ad callback (see MobileAds); callers override what they need. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
