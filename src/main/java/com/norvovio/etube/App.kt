/*
 * On creation, the app publishes itself and an app-open ad manager through companion statics. It
 * then starts Firebase, remote config, RevenueCat purchases, FCM token logging and AdMob. These
 * steps run in order on the main thread, except two that finish later. The token fetch completes
 * through a listener, and AdMob setup is launched on an IO coroutine. A lifecycle callback stores
 * each resumed activity in ActivityHolder so ad code can reach the foreground activity. Reading
 * the companion's lateinit fields before onCreate assigns them throws
 * UninitializedPropertyAccessException.
 */
package com.norvovio.etube

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.norvovio.etube.ads.ActivityHolder
import com.norvovio.etube.ads.admob.AppOpenAdManager
import com.norvovio.etube.service.FirebaseRemoteConfigService
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Open for the tests, whose TestApp grants what Robolectric does not before this runs.
@HiltAndroidApp(Application::class)
open class App : Hilt_App() {
    companion object {
        /**
         * The getter is renamed getInstance for Java callers. The function below is named
         * instanceOf on the JVM so that the two signatures do not clash.
         */
        @get:JvmName("getInstance")
        lateinit var instance: App

        /**
         * For Kotlin callers that write App.getInstance(); the same object as App.instance.
         */
        @JvmName("instanceOf")
        fun getInstance(): App = instance

        @get:JvmName("getAppOpenAdManager")
        lateinit var appOpenAdManager: AppOpenAdManager
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned first so that anything started below that reads App.instance finds it
        // set.
        instance = this

        // Initialize your ad manager
        appOpenAdManager = AppOpenAdManager(this)

        Log.d("Hilt", "Application được khởi tạo")
        instance = this
        // This runs before FirebaseMessaging.getInstance(), which needs the default Firebase app
        // to exist.
        FirebaseApp.initializeApp(instance)

        FirebaseRemoteConfigService.getInstance().initialize(this)

        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY")
                .build(),
        )

        // Thêm đoạn code để in FCM Token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    Log.d("FCM", "FCM Token: $token")
                } else {
                    Log.w("FCM", "Fetching FCM registration token failed", task.exception)
                }
            }

        // Launch coroutine to initialize AdMob
        CoroutineScope(Dispatchers.IO).launch {
            // Initialize AdMob
            MobileAds.initialize(this@App) { initializationStatus ->
                Log.d("AdMob", "Trạng thái khởi tạo: $initializationStatus")
            }
        }

        // Track Activity for Ads
        registerActivityLifecycleCallbacks(
            object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                }

                override fun onActivityResumed(activity: Activity) {
                    // Only resume updates the holder, and no callback clears it, so it keeps the
                    // last resumed activity even after that activity is destroyed.
                    ActivityHolder.currentActivity = activity
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) {}

                override fun onActivityDestroyed(activity: Activity) {}
            },
        )
    }
}
