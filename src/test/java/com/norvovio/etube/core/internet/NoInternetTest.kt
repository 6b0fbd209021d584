package com.norvovio.etube.core.internet

import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.norvovio.etube.MainActivity
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * No internet: the loading route and Explore show the offline view; with the network back, "Try
 * again" loads the content. The device's network is Robolectric's ShadowConnectivityManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class NoInternetTest : AppTest() {
    private fun network(on: Boolean) =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(on)

    /** Moves the (stopped) compose clock a frame at a time until [text] shows. */
    private fun stepUntil(text: String) {
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test fun tryAgainLoadsOnceTheNetworkIsBack() {
        network(false)
        PreferencesManager(app).saveBooleanSplash(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The loading route waits behind the offline view; a retry while still offline keeps it.
            tap("Try again")
            waitFor("Try again")
            network(true)
            compose.mainClock.autoAdvance = false
            tap("Try again")
            stepUntil("Library")

            // Explore is still loading when the app comes back from the background without a
            // network: it shows the offline view instead.
            network(false)
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            stepUntil("Try again")
            compose.mainClock.autoAdvance = true
            tap("Try again")
            settle()
            waitFor("Try again")
            assertFalse(server.received().any { it.startsWith("GET /feed/home") })
            network(true)
            tap("Try again")
            waitFor("Morning Energy", timeoutMs = 60_000)
            waitFor("Sunrise Road")
            compose.mainClock.autoAdvance = false
        }
    }
}
