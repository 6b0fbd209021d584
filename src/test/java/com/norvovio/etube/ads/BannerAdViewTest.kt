package com.norvovio.etube.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.applovin.mediation.ads.MaxAdView
import com.norvovio.etube.service.FirebaseRemoteConfigService
import com.norvovio.etube.service.useRemoteConfigDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdViewTest {
    private fun View.maxBanners(): List<MaxAdView> = when (this) {
        is MaxAdView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).maxBanners() }
        else -> emptyList()
    }

    @Test fun theBannerSwitchedOnInTheConfigIsAMaxBannerOfItsUnit() {
        useRemoteConfigDefaults(mapOf("adManager" to """{"banner":{"id":"banner-unit","status":true,"time":0}}""")) {
            FirebaseRemoteConfigService.instance.configAds?.banner?.status == true
        }
        assertTrue(FirebaseRemoteConfigService.instance.configAds!!.banner.status)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent { BannerAdsView(isShowBannerBottom = true) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("banner-unit"), activity.window.decorView.maxBanners().map { it.adUnitId })
    }
}
