package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for AdMob's interstitial load callback (see com.google.android.gms.ads.MobileAds). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
