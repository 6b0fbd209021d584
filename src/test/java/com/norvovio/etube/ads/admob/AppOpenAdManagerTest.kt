package com.norvovio.etube.ads.admob

import android.app.Activity
import com.norvovio.etube.service.FirebaseRemoteConfigService
import com.norvovio.etube.service.useRemoteConfigDefaults
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppOpenAdManagerTest {
    @Test fun anAdThatIsNotFilledStillEndsTheFlow() {
        // The app-open ad switched on, as a fetched config would do.
        useRemoteConfigDefaults(mapOf("adManager" to """{"open":{"id":"open-unit","status":true,"time":0}}""")) {
            FirebaseRemoteConfigService.instance.configAds?.open?.status == true
        }
        assertTrue(FirebaseRemoteConfigService.instance.configAds!!.open.status)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var completed = false
        AppOpenAdManager.getInstance()!!.showAdIfAvailable(activity) { completed = true }

        assertTrue(completed)
    }
}
