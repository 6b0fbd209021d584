package com.norvovio.etube.ads

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.ads.MaxAdView
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.service.FirebaseRemoteConfigService
import com.norvovio.etube.service.useRemoteConfigDefaults
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ads for a user who has not paid, every kind switched on: the app-open ad at the start and on a
 * return from the background, the banner, an interstitial on a tab change. AdMob's stand-in answers
 * no fill, so each flow ends and the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    private fun View.maxBanners(): List<MaxAdView> = when (this) {
        is MaxAdView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).maxBanners() }
        else -> emptyList()
    }

    @Test fun everyAdFlowEndsOnTheMainScreen() {
        val unit = """{"id":"UNIT","status":true,"time":0}"""
        useRemoteConfigDefaults(mapOf("adManager" to """{"banner":${unit.replace("UNIT", "banner-unit")},"open":${unit.replace("UNIT", "open-unit")},"interstitial":${unit.replace("UNIT", "inter-unit")}}""")) {
            FirebaseRemoteConfigService.instance.configAds?.interstitial?.status == true
        }

        val scenario = launch()
        scenario.onActivity {
            assertSame(it, ActivityHolder.currentActivity)
            assertEquals(listOf("banner-unit"), it.window.decorView.maxBanners().map { banner -> banner.adUnitId })
        }
        tap("Account")
        waitFor("Sign in")

        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        settle()
        scenario.onActivity { assertEquals(2, ViewModelProvider(it)[FreeMemberViewModel::class.java].isLoadingAds) }
        waitFor("Library")
    }
}
