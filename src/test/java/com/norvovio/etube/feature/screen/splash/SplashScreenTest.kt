/*
 * Drives the onboarding SplashScreen inside a bare NavHost and checks that finishing it both saves
 * the splash flag in PreferencesManager and navigates to the "login" route. The test registers
 * ComponentActivity with Robolectric's package manager so ActivityScenario can launch it, and
 * confirms the flag starts false. It then sets content with plain text screens for the other
 * routes, taps through the pages as a user would, and waits for idle before checking the saved
 * flag and the screen that is shown.
 */
package com.norvovio.etube.feature.screen.splash

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.feature.screen.splash.view.SplashScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application takes the place of the manifest's application class, so only what this
 * test sets up runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun onboardingEndsBySavingTheSplashFlagAndOpeningLogin() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // ActivityScenario resolves the activity through the package manager, and Robolectric's
        // package manager has no entry for ComponentActivity until this line adds one.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The flag must start false so that the true value asserted at the end can only come from
        // the screen.
        assertFalse(PreferencesManager(app).booleanSplash)

        ActivityScenario.launch(ComponentActivity::class.java).onActivity { activity ->
            activity.setContent {
                val nav = rememberNavController()
                // The "login" and "main" destinations are only labelled text, so the shown label
                // tells which route SplashScreen chose with the controller it was given.
                NavHost(nav, startDestination = "splash") {
                    composable("splash") { SplashScreen(nav) }
                    composable("login") { Text("login screen") }
                    composable("main") { Text("main screen") }
                }
            }
        }
        // Two Next taps come before Get started, the order in which the pages are walked.
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Get started").performClick()
        // Lets recomposition and the navigation finish before the saved flag and the shown route
        // are checked.
        compose.waitForIdle()

        assertTrue(PreferencesManager(app).booleanSplash)
        compose.onNodeWithText("login screen").assertExists()
    }
}
