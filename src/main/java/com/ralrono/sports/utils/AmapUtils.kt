/*
 * Builds a notification with the launcher icon, a title and a text on channel sports_running,
 * creating that channel first where the platform has channels.
 */
package com.ralrono.sports.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ralrono.sports.R

/** Notifications of the running services. */
object AmapUtils {
    private const val CHANNEL = "sports_running"

    fun buildPlayerNotification(context: Context): Notification {
        // Channels exist from API 26; re-creating one with the same id on each call keeps any
        // importance the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL, "运动", NotificationManager.IMPORTANCE_LOW))
        }
        // Below API 26 the channel id is ignored.
        return NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("运动中").setContentText("正在记录您的运动轨迹").build()
    }
}
