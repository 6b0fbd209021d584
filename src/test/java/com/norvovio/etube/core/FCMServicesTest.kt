package com.norvovio.etube.core

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norvovio.etube.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMServicesTest {
    private val notifications = shadowOf(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
    )

    @Test fun aMessageWithAUrlPostsANotificationThatOpensTheAppOnIt() {
        val service = Robolectric.buildService(FCMServices::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("other", "x").build())
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("url", "https://video.example/p/1").build())
        val notification = notifications.allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("https://video.example/p/1", intent.getStringExtra("url"))
        assertEquals("FCM_CHANNEL", notification.channelId)
    }
}
