package com.norvovio.etube

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.service.VideoService
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The app's start: MainActivity with App, against the local server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer
    private lateinit var service: VideoService

    @Before fun startServerAndMediaService() {
        server = StubServer.start()
        System.setProperty("etube.server", server.url())
        service = bindVideoService(app)
    }

    @After fun stop() {
        service.sessions.forEach { it.release() }
        System.clearProperty("etube.server")
        server.stop()
    }

    @Test fun firstLaunchShowsLoadingThenOnboarding() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNode(hasContentDescriptionExactly("")).assertExists()
            compose.onNodeWithText("Next").assertDoesNotExist()

            compose.mainClock.autoAdvance = true
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("Next")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("User-friendly MP3 player").assertExists()
        }
    }

    @Test fun laterLaunchOpensTheMainScreenWithItsFourTabs() {
        PreferencesManager(app).saveBooleanSplash(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("Library")).fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.autoAdvance = false  // the loading shimmers animate for as long as they show
            listOf("Explore", "Search", "Library", "Account").forEach { compose.onNodeWithText(it).assertExists() }
        }
    }

    companion object {
        /**
         * Robolectric binds services to nothing by default, and Media3's controller then fails at
         * start: VideoControllerImpl's binding to VideoService is pointed at the service's own
         * session binder. The service is never destroyed here (its onDestroy ends the process).
         */
        fun bindVideoService(app: Application): VideoService {
            val controller = Robolectric.buildService(VideoService::class.java)
            val service = controller.get()
            val binder = object : Binder() {
                override fun queryLocalInterface(descriptor: String) =
                    service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))!!.queryLocalInterface(descriptor)
            }
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VideoService::class.java), binder)
            controller.create()
            return service
        }
    }
}
