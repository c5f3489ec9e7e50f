/*
 * Shows Firebase Cloud Messaging pushes as tappable notifications and forwards rotated tokens. A
 * message with a notification payload ensures the channel exists, builds a MainActivity intent
 * carrying selected data fields, wraps it in a pending intent and posts it.
 */
package com.valnolia.app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.valnolia.app.MainActivity
import com.valnolia.app.R
import com.valnolia.app.data.Repo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Surfaces incoming push messages as system notifications.
 */
class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Data-only messages have no notification payload, so nothing is shown for them.
        val notification = message.notification ?: return
        val nm = getSystemService(NotificationManager::class.java)
        // Called on every message so the channel exists before notify; an existing channel keeps
        // its current settings.
        nm.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Showers & activity", NotificationManager.IMPORTANCE_HIGH)
        )
        val intent = Intent(this, MainActivity::class.java).apply {
            message.data["reelId"]?.let { putExtra("reelId", it) }
            // Only chat messages pass the sender along.
            if (message.data["chatId"] != null) message.data["from"]?.let { putExtra("chatFrom", it) }
            // Reuse the activity if it is already on top; it then gets the extras via onNewIntent.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // A time-based request code gives each notification its own pending intent, so
        // FLAG_UPDATE_CURRENT cannot overwrite an earlier one's extras.
        val pending = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A time-based ID posts each push separately rather than replacing the previous one.
        nm.notify(
            System.currentTimeMillis().toInt(),
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_7s)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
        )
    }

    override fun onNewToken(token: String) {
        // Hand the rotated token off in the background.
        CoroutineScope(Dispatchers.IO).launch { Repo.saveFcmToken(token) }
    }

    private companion object {
        const val CHANNEL_ID = "main"
    }
}
