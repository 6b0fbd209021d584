package com.google.android.gms.ads;

/** Stand-in for AdMob's load callback (see MobileAds); callers override what they need. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
