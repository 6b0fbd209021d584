/*
 * Renders ConnectivityStatus alone in androidx's ComponentActivity and flips its connected
 * argument through Compose state. It checks the banner for each phase: nothing while online from
 * the start, the offline text once disconnected, and the restored text for about two seconds after
 * reconnecting.
 */
package com.norvovio.etube.core.internet

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.norvovio.etube.RegisterComponentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityStatusTest {
    /**
     * Order 0 registers the activity before the compose rule at order 1 launches it.
     */
    @get:Rule(order = 0) val registered = RegisterComponentActivity()
    @get:Rule(order = 1) val compose = createComposeRule()

    @Test fun bannerShowsWhileOfflineThenRestoredForTwoSecondsThenHides() {
        var connected by mutableStateOf(true)
        compose.setContent { ConnectivityStatus(connected) }
        compose.onNodeWithText("No internet connection").assertDoesNotExist()
        compose.onNodeWithText("Connection restored").assertDoesNotExist()

        connected = false
        compose.waitForIdle()
        compose.onNodeWithText("No internet connection").assertExists()

        connected = true
        compose.waitForIdle()
        compose.onNodeWithText("Connection restored").assertExists()
        // 2100 ms on the test clock, just past the two seconds the restored banner is expected to
        // stay.
        compose.mainClock.advanceTimeBy(2100)
        compose.onNodeWithText("Connection restored").assertDoesNotExist()
    }
}
