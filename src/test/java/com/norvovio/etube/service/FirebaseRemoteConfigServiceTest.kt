/*
 * Checks FirebaseRemoteConfigService's values right after initialize, before any fetch. A loop of
 * 100 rounds waits for the defaults to arrive: while googleIdClient is empty, each round idles the
 * main looper and sleeps 50 ms, so the wait is about 5 s at most. Once the value is set, the
 * remaining rounds return at once. The test then asserts the client id and two fields of
 * getConfigAds.
 */
package com.norvovio.etube.service

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote config before any fetch succeeds: the values come from res/xml/remote_config_defaults.xml. */
@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigServiceTest {
    @Test fun valuesComeFromTheXmlDefaults() {
        val service = FirebaseRemoteConfigService.getInstance()
        service.initialize(ApplicationProvider.getApplicationContext())
        // The defaults are set asynchronously.
        repeat(100) {
            // return@repeat ends only this round; later rounds also return here, without idling or
            // sleeping.
            if (service.getString("googleIdClient").isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals("123456789012-local.apps.googleusercontent.com", service.getString("googleIdClient"))
        // The !! makes the test fail if no ads config was parsed.
        val ads = service.getConfigAds()!!
        assertFalse(ads.interstitial.status)
        assertEquals(30, ads.open.time)
    }
}
