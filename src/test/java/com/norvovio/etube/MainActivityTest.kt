package com.norvovio.etube

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.service.VideoService
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The start job: loading, onboarding on a first launch, the main screen's tabs on a later one. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    @Test fun firstLaunchShowsLoadingThenOnboardingThenLogin() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNode(hasContentDescriptionExactly("")).assertExists()
            compose.onNodeWithText("Next").assertDoesNotExist()

            compose.mainClock.autoAdvance = true
            waitFor("Next")
            compose.onNodeWithText("User-friendly MP3 player").assertExists()
            tap("Next")
            tap("Next")
            tap("Get started")
            waitFor("Welcome back")
            assertTrue(PreferencesManager(app).booleanSplash)
        }
    }

    @Test fun laterLaunchOpensTheMainScreenAndSwitchesTabs() {
        launch()
        compose.mainClock.autoAdvance = false  // the loading shimmers animate for as long as they show
        listOf("Explore", "Search", "Library", "Account").forEach { compose.onNodeWithText(it).assertExists() }
        compose.mainClock.autoAdvance = true
        tap("Library")
        waitFor("You have to sign in")
        tap("Account")
        waitFor("Sign in")
        tap("Search")
        waitForNo("You have to sign in")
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
