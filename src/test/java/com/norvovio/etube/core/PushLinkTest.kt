package com.norvovio.etube.core

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import com.norvovio.etube.MainActivity
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push link: an FCM message with a url posts a notification; tapping it opens the app on the red screen. */
@RunWith(RobolectricTestRunner::class)
class PushLinkTest : AppTest() {
    @Test fun aMessageWithAUrlOpensTheClosedAppOnTheRedScreen() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(FCMServices::class.java).create().get()

        val pushed = { notifications.allNotifications.filter { it.channelId == "FCM_CHANNEL" } }
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("other", "x").build())
        assertTrue(pushed().isEmpty())

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("url", "https://video.example/p/1").build())
        val notification = pushed().single()

        // The tap: the notification's intent starts MainActivity while the app is closed.
        val intent = Intent(shadowOf(notification.contentIntent).savedIntent)
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        PreferencesManager(app).saveBooleanSplash(true)
        ActivityScenario.launch<MainActivity>(intent).use {
            waitFor("URL: https://video.example/p/1")
            // Loading's own navigation to main has had its time; the red screen stays on top of main.
            repeat(10) { settle(); Thread.sleep(200) }
            compose.onNodeWithText("Opened from FCM!").assertExists()
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            waitFor("Library")
        }
    }
}
