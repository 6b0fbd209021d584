/*
 * Keeps one process-wide interstitial ad loaded and shows it no more often than a remotely
 * configured gap in seconds, and never while the purchased flag is set. initialize reads the
 * interstitial entry from remote config and stores the application, then starts an AdMob load only
 * if that entry is enabled and the flag is clear. A failed AdMob load falls back to an AppLovin
 * interstitial keyed by the config id. A dismissed ad of either kind clears its slot and starts a
 * fresh AdMob load, so the cycle repeats. showAdIfReady tries AdMob first, then AppLovin, and
 * stamps the time that gates the next show.
 */
package com.norvovio.etube.ads.admob

import android.app.Application
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.norvovio.etube.ads.ActivityHolder
import com.norvovio.etube.ads.model.AdItem
import com.norvovio.etube.service.FirebaseRemoteConfigService

object InterAdsConfig {
    private var interstitialAd: InterstitialAd? = null
    private var interstitialAdApplovin: MaxInterstitialAd? = null
    /**
     * Placeholder until remote config is read: an empty id, disabled, and a zero-second gap.
     */
    private var interstitialConfig: AdItem = AdItem("", false, 0)
    /**
     * Epoch milliseconds of the last show; the initial zero makes the first elapsed value large
     * enough to pass any configured gap.
     */
    private var lastAdShowTime: Long = 0
    private var initIsPurchased = false

    private lateinit var appContext: Application

    // Fallback to AppLovin when the AdMob interstitial fails to load
    private fun loadAdsApplovin() {
        // Each fallback builds a new instance over the old one and uses the remote config id
        // rather than the fixed AdMob unit below.
        interstitialAdApplovin = MaxInterstitialAd(interstitialConfig.id, appContext)
        interstitialAdApplovin?.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {
                interstitialAdApplovin = null
                // After an AppLovin ad closes, the next load goes back to AdMob first.
                loadInterstitialAd()
            }
            override fun onAdClicked(ad: MaxAd) {
                // Dropping the reference on click means showAdIfReady will not offer this ad
                // again.
                interstitialAdApplovin = null
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                interstitialAdApplovin = null
            }
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                interstitialAdApplovin = null
            }
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        interstitialAdApplovin?.loadAd()
    }

    private fun loadConfigFromFirebase() {
        val interConfig = FirebaseRemoteConfigService.instance.configAds
        // A missing config or a missing interstitial entry gives the disabled placeholder, so
        // initialize starts no load.
        interstitialConfig = interConfig?.interstitial ?: AdItem("", false, 0)
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            appContext,
            "/93656639/eTube/eTube_Interstitial",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The callback is attached when the ad arrives, so a dismissal or failed show
                    // clears the slot that showAdIfReady checks.
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                loadInterstitialAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd = null
                            }

                            override fun onAdShowedFullScreenContent() {}
                        }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // This is the only path to AppLovin; an AppLovin load failure just clears its
                    // slot, and no further load follows from it.
                    loadAdsApplovin()
                }
            })
    }

    fun initialize(application: Application, initIsPurchased: Boolean) {
        loadConfigFromFirebase()
        this.initIsPurchased = initIsPurchased
        // Must be set before loadInterstitialAd, which reads the lateinit context.
        appContext = application
        if (interstitialConfig.status && !this.initIsPurchased) {
            loadInterstitialAd()
        }
    }

    /**
     * Only flips the flag read by showAdIfReady; it neither starts nor releases any load.
     */
    fun setPurchased(initIsPurchased: Boolean) {
        this.initIsPurchased = initIsPurchased
    }

    fun showAdIfReady() {
        if (!initIsPurchased) {
            val currentTime = System.currentTimeMillis()
            // Whole seconds, truncated: last show at 1,000,000 ms and now 1,045,500 ms gives 45,
            // which with a configured time of 60 is not shown.
            val elapsedTime = (currentTime - lastAdShowTime) / 1000
            val activity = ActivityHolder.currentActivity
            when {
                // A null current activity also falls through to the log branch, even when the gap
                // has passed.
                elapsedTime >= interstitialConfig.time && activity != null -> {
                    when {
                        // The time is stamped only when a show call is made, so if neither ad is
                        // ready the next call can try again immediately.
                        interstitialAd != null -> {
                            interstitialAd?.show(activity)
                            lastAdShowTime = currentTime
                        }

                        interstitialAdApplovin?.isReady == true -> {
                            interstitialAdApplovin?.showAd(activity)
                            lastAdShowTime = currentTime
                        }
                    }
                }

                else -> {
                    println("Ad not shown. Time since last ad: $elapsedTime seconds. Required: ${interstitialConfig.time} seconds. $lastAdShowTime")
                }
            }
        }
    }
}
