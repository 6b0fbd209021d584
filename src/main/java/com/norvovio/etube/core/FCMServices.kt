package com.norvovio.etube.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norvovio.etube.MainActivity
import com.norvovio.etube.R

class FCMServices : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a "url" data entry are dropped and post nothing.
        val url = remoteMessage.data["url"]   // lấy link custom từ data của message
        if (url != null) sendNotification(url)
    }

    private fun sendNotification(url: String) {
        // Tạo Intent để mở MainActivity với URL đính kèm
        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("url", url)
            // NEW_TASK is required when starting an activity from a Service; CLEAR_TOP removes
            // activities above MainActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Tạo PendingIntent: cho phép hệ thống chạy Intent khi user bấm notification
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent, so each message overwrites
        // the previous url extra.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)

        // Xây dựng notification bằng NotificationCompat.Builder
        val builder = NotificationCompat.Builder(this, "FCM_CHANNEL")
            .setSmallIcon(R.drawable.ic_logo_app)            // icon thông báo
            .setContentTitle("New Link") // tiêu đề
            .setContentText("Tap to open link")       // nội dung
            .setContentIntent(pendingIntent)                 // khi bấm vào thì chạy intent chứa url
            .setAutoCancel(true)                             // tự ẩn sau khi bấm

        // Lấy NotificationManager để hiển thị thông báo
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification shows only on an existing channel; creating it again is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(NotificationChannel("FCM_CHANNEL", "FCM", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Fixed id 0 replaces any earlier notification, so only the latest link stays visible.
        nm.notify(0, builder.build()) // hiển thị thông báo ra status bar
    }
}
