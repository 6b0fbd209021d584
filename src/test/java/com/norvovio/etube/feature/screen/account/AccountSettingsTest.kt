/*
 * Launches MainActivity through AppTest's launch and walks the Account tab's rows by their visible
 * text. It chooses a language and a rewind step, then checks the saved preferences and the ticked
 * row. It checks that Rate us and the Support links start activities, and opens the FAQ and About
 * pages. Started intents are read from Robolectric's shadow of the activity.
 */
package com.norvovio.etube.feature.screen.account

import android.app.LocaleManager
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.norvovio.etube.MainActivity
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Account tab's settings and support rows, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class AccountSettingsTest : AppTest() {
    /**
     * Set by the tests that read started intents; nextStarted fails if it has not been set.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Test fun languageAndRewindStepAreSavedAndTicked() {
        launch()
        tap("Account")
        tap("Language")
        tap("Vietnamese")
        waitForNo("English")
        assertEquals("vi", PreferencesManager(app).getStringLanguage())
        // The choice must reach both the app's preferences and the platform's per-app locales,
        // read back as the language tag "vi".
        assertEquals("vi", app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())

        tap("Player")
        tap("10 seconds")
        waitForNo("5 seconds")
        // The saved step is the number of seconds, 10, not the row's text.
        assertEquals(10, PreferencesManager(app).getIntRewind())
        tap("Player")
        waitFor("10 seconds")
        // The ticked row carries the check icon.
        compose.onNode(hasText("10 seconds") and hasContentDescriptionExactly("")).assertExists()
        compose.onNode(hasText("5 seconds") and hasContentDescriptionExactly("")).assertDoesNotExist()
    }

    @Test fun rateUsAndTheSupportLinksOpenTheirPages() {
        scenario = launch()
        tap("Account")
        tap("Rate us")
        // Only checks that an intent carrying data was started; its target is not pinned.
        assertNotNull(nextStarted().data)

        tap("Support")
        tap("eTube community on Facebook")
        // Each community link is an ACTION_VIEW intent whose data is the page's address.
        assertEquals(Intent.ACTION_VIEW to "https://www.facebook.com/examplepage", nextStarted().let { it.action to it.dataString })
        tap("eTube community on Telegram")
        assertEquals(Intent.ACTION_VIEW to "tg://resolve?domain=examplechannel", nextStarted().let { it.action to it.dataString })
    }

    @Test fun faqAndAboutShowTheirPages() {
        scenario = launch()
        tap("Account")
        tap("FAQ")
        tap("How to change the language of eTube?")
        waitFor("Currently eTube only has the English language", substring = true)

        // The back arrow is taken to be the first clickable node in the tree, so this breaks if
        // another clickable node comes before it.
        click(compose.onAllNodes(hasClickAction())[0])  // the back arrow
        tap("About eTube")
        waitFor("eTube is a music and video player.")
        // FAQ must not be visible, so the About page now covers both the FAQ page and the account
        // list.
        compose.onNodeWithText("FAQ").assertDoesNotExist()
    }

    /** The intent the app last started (Robolectric hands the newest first). */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue of started activities, so
        // each call sees a different intent; the !! below throws when none was started.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }
}
