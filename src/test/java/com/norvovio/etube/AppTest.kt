package com.norvovio.etube

import android.app.Activity
import com.norvovio.etube.ads.ActivityHolder
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test fun theResumedActivityIsKeptForTheAds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertSame(activity, ActivityHolder.currentActivity)
    }
}
