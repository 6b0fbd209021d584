package com.norvovio.etube.feature.screen.premium

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Premium: the free member page for a user who has not paid; the VIP and cancel pages for one who has. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class PremiumTest : AppTest() {
    @Test fun aFreeMemberCannotUpgradeWithoutAnOfferingAndAMemberReachesTheCancelPage() {
        val scenario = launch()
        lateinit var freeMember: FreeMemberViewModel
        scenario.onActivity { freeMember = ViewModelProvider(it)[FreeMemberViewModel::class.java] }

        tap("Account")
        tap("Free member")
        waitFor("Upgrade to Premium")
        // No store here: the offerings fail, no package can be picked, the upgrade stays off.
        compose.onNode(hasText("Upgrade to Premium") and hasClickAction()).assertIsNotEnabled()
        tap("Restore")
        assertFalse(freeMember.isPurchased)

        // A paid membership, set by the test.
        compose.runOnIdle { freeMember.setPurchased(true) }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap("VIP Premium")
        waitFor("Expiration date", substring = true)
        tap("Cancel membership")
        tap("Continue")
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity ?: shadowOf(it.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("play.google.com", intent.data?.host)
        }
        waitFor("VIP Premium")
    }
}
