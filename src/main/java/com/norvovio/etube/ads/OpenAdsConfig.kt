/*
 * Loads an AppLovin MAX app-open ad for the whole process, using the open-ad entry from remote
 * config. The single instance registers as a process lifecycle observer and as the ad's listener,
 * so app starts and ad events both arrive here. The fields remoteConfigAds, adCooldownTime and
 * lastAdShowTime are shared between setup, the listener callbacks and showAdIfReady.
 */
package com.norvovio.etube.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.norvovio.etube.ads.model.AdConfig
import com.norvovio.etube.ads.model.AdItem
import com.norvovio.etube.service.FirebaseRemoteConfigService

class OpenAdsConfig private constructor(context: Context, purchased: Boolean) :
        LifecycleObserver,
        MaxAdListener {
    private var remoteConfigAds: AdItem = AdItem("", false, 0)
    private var lastAdShowTime: Long = 0
    private var adCooldownTime: Long = 0
    private var isPurchaseCheck: Boolean = purchased
    private lateinit var appOpenAd: MaxAppOpenAd
    private lateinit var context: Context

    companion object {
        @Volatile private var instance: OpenAdsConfig? = null

        /**
         * Double-checked locking creates one instance. Later calls ignore their arguments, so the
         * purchased flag from the first call stays in force for the process.
         */
        fun getInstance(applicationContext: Context, purchased: Boolean): OpenAdsConfig {
            return instance ?: synchronized(this) {
                instance ?: OpenAdsConfig(applicationContext, purchased).also { instance = it }
            }
        }
    }

    init {
        // When purchased is true, nothing is observed or loaded, and appOpenAd and context stay
        // uninitialized.
        if (!isPurchaseCheck) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            this.context = context

            val configAds: AdConfig? = FirebaseRemoteConfigService.getInstance().getConfigAds()

            // A missing config falls back to an item whose status is false, so later status checks
            // treat the ad as disabled.
            remoteConfigAds = configAds?.open ?: AdItem("", false, 0)
            if (configAds != null && configAds.open.status) {
                // The remote time is scaled by 1000, so a value of 30 becomes 30000.
                adCooldownTime = configAds.open.time * 1000L

                val id: String = configAds.open.id

                appOpenAd = MaxAppOpenAd(id, this.context)
                appOpenAd.setListener(this)
                appOpenAd.loadAd()
            }
        }
    }

    private fun showAdIfReady() {
        // Showing open ads is switched off.
        if (false) {
            val currentTime = System.currentTimeMillis()
            // Elapsed milliseconds since the last hide. lastAdShowTime starts at 0, so before any
            // ad is hidden this counts from the epoch.
            val timeSinceLastAdShown = currentTime - lastAdShowTime

            val seconds = timeSinceLastAdShown / 1000

            if (remoteConfigAds.status) {
                if (appOpenAd.isReady && seconds >= adCooldownTime) {
                    appOpenAd.showAd()
                } else {
                    Log.d(
                            "OpenAdsConfig",
                            "Ad not shown. Cooldown not met. Time since last show: ${seconds / 1000} seconds."
                    )
                    // Reloads only when no ad is ready, so an ad that loaded but is waiting out
                    // the cooldown is kept.
                    if (!appOpenAd.isReady) appOpenAd.loadAd()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (false) showAdIfReady()
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (false) showAdIfReady()
        Log.d("OpenAdsConfig", "Ad loaded and ready to show.")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e("OpenAdsConfig", "Ad failed to load: ${error.message}")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.d("OpenAdsConfig", "Ad displayed.")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.e("OpenAdsConfig", "Ad display failed: ${error.message}")
        // Load a new ad in case of a failure.
        appOpenAd.loadAd()
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d("OpenAdsConfig", "Ad hidden. Reloading ad.")
        // Records when the ad closed, which showAdIfReady uses as the start of the cooldown.
        lastAdShowTime = System.currentTimeMillis()
    }

    override fun onAdClicked(ad: MaxAd) {
        Log.d("OpenAdsConfig", "Ad clicked.")
    }
}
