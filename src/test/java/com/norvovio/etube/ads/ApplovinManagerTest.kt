/*
 * Checks that asking ApplovinManager for its instance brings the AppLovin SDK up, and that the
 * SDK's key equals the applovin.sdk.key entry in the manifest's application metadata.
 */
package com.norvovio.etube.ads

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplovinManagerTest {
    @Test fun theSdkIsInitialisedWithTheManifestKey() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        ApplovinManager.getInstance(app)
        val sdk = AppLovinSdk.getInstance(app)
        // Up to 200 rounds of 50 ms, about ten seconds; each round idles the main looper so queued
        // SDK callbacks run. return@repeat only skips a round, so the rest do nothing once
        // initialised.
        repeat(200) {
            if (sdk.isInitialized) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertTrue(sdk.isInitialized)
        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        assertEquals(metaData.getString("applovin.sdk.key"), sdk.sdkKey)
    }
}
