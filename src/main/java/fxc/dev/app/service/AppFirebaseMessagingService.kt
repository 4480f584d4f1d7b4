/*
 * Shows each incoming Firebase Cloud Messaging message as a system notification that opens
 * SplashActivity. onMessageReceived copies every data-payload entry into the launch intent and
 * wraps it in a PendingIntent. It takes the title and body from the notification payload, which
 * are null when the message has none, makes sure the channel exists on Oreo and later, and posts
 * the notification. onNewToken only logs; the token is not kept.
 */
package fxc.dev.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fxc.dev.app.R
import fxc.dev.app.ui.splash.SplashActivity
import logging.LoggerHolder

class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LoggerHolder.logger.logDebug()
        val notification: RemoteMessage.Notification? = remoteMessage.notification
        val data: MutableMap<String, String> = remoteMessage.data
        val intent = Intent(this, SplashActivity::class.java)
        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every data entry becomes a string extra, so SplashActivity receives the payload keys
        // unchanged.
        data.entries.apply {
            onEach {
                intent.putExtra(it.key, it.value)
            }
        }
        // Android 12 (S) and later require a mutability flag. All releases use
        // FLAG_UPDATE_CURRENT, so the latest message's extras replace earlier ones under request
        // code 0.
        val pendingFlag = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            else -> {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "fcm_app_channel")
                .setSmallIcon(R.drawable.notification_small_ic)
                .setContentTitle(notification?.title)
                .setContentText(notification?.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingFlag)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves its importance unchanged, so repeating
            // this on every message does no harm. The id must match the one given to the builder
            // above.
            val channel = NotificationChannel(
                "fcm_app_channel",
                "fcm_app_channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(
            notification?.hashCode() ?: 0 /* ID of notification */,
            notificationBuilder.build()
        )
    }

    override fun onNewToken(token: String) {
        LoggerHolder.logger.logDebug()
    }
}
