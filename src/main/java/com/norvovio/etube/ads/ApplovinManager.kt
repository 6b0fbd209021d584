/*
 * Reads the AppLovin SDK key from the app manifest's meta-data and starts the AppLovin SDK with
 * MAX as the mediation provider. getInstance builds a single manager on first use, so the SDK is
 * initialised once, with the application context rather than the caller's.
 */
package com.norvovio.etube.ads

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

/**
 * Initialises the AppLovin SDK once, which MAX ads (banner, interstitial fallback, app-open) need
 * before they load. The SDK key is the manifest meta-data "applovin.sdk.key".
 */
class ApplovinManager private constructor(context: Context) {
    companion object {
        @Volatile private var instance: ApplovinManager? = null

        fun getInstance(context: Context): ApplovinManager {
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the second check inside the lock stops two threads from both starting the SDK.
            return instance ?: synchronized(this) {
                instance ?: ApplovinManager(context.applicationContext).also { instance = it }
            }
        }
    }

    init {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val sdkKey = metaData?.getString("applovin.sdk.key") ?: ""
        val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(context).initialize(configuration) {
            Log.d("ApplovinManager", "AppLovin SDK initialized")
        }
    }
}
