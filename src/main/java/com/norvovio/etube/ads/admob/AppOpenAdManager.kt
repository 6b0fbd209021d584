package com.norvovio.etube.ads.admob

import android.app.Activity
import android.app.Application
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.norvovio.etube.ads.model.AdItem
import com.norvovio.etube.service.FirebaseRemoteConfigService

/**
 * AdMob app-open ad, shown at launch (LoadingView) and on return from the background (ETubeApp).
 * The config is remote config adManager.open: status switches it on, id is the ad unit and time
 * the least number of seconds between two shows. Callers skip it for purchasers themselves.
 */
class AppOpenAdManager(private val application: Application) {
    private var appOpenAd: AppOpenAd? = null
    private var isShowingAd = false
    private var lastAdShowTime: Long = 0

    companion object {
        /**
         * The manager App.onCreate builds; null before that.
         */
        @Volatile
        var instance: AppOpenAdManager? = null
            @JvmName("currentInstance") get
            private set

        fun getInstance(): AppOpenAdManager? = instance
    }

    init {
        instance = this
    }

    /**
     * Shows the ad, loading it first when none is ready, and always ends by calling onComplete:
     * after the ad is dismissed or fails to show, or at once when the ad is off, in its cooldown,
     * already showing or not filled.
     */
    fun showAdIfAvailable(activity: Activity, onComplete: () -> Unit) {
        val config = FirebaseRemoteConfigService.getInstance().getConfigAds()?.open ?: AdItem("", false, 0)
        val elapsedSeconds = (System.currentTimeMillis() - lastAdShowTime) / 1000
        if (!config.status || isShowingAd || elapsedSeconds < config.time) {
            onComplete()
            return
        }
        val ad = appOpenAd
        if (ad != null) {
            show(ad, activity, onComplete)
            return
        }
        AppOpenAd.load(
            application,
            config.id,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    show(ad, activity, onComplete)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("AppOpenAdManager", "App-open ad failed to load: $loadAdError")
                    onComplete()
                }
            },
        )
    }

    private fun show(ad: AppOpenAd, activity: Activity, onComplete: () -> Unit) {
        ad.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    lastAdShowTime = System.currentTimeMillis()
                }

                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    onComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd = false
                    onComplete()
                }
            }
        isShowingAd = true
        ad.show(activity)
    }
}
