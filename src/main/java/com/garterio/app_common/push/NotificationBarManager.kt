package com.garterio.app_common.push

import android.app.PendingIntent
import android.content.Intent
import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.driver.getNotificationSoundProvider
import com.garterio.lib_common.utils.GlobalUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts a push as a system notification that opens the given intent when tapped. The push's
 * sound key picks the notification channel, as for the other push notifications.
 */
class NotificationBarManager private constructor() {

    fun sendNotification(
        @DrawableRes smallIcon: Int,
        title: String?,
        content: String?,
        sound: String?,
        autoCancel: Boolean,
        ongoing: Boolean,
        highPriority: Boolean,
        intent: Intent,
    ) {
        val context = GlobalUtils.getContext()
        val id = nextNotificationId()
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = getNotificationSoundProvider().getSoundUri(sound.orEmpty())
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(if (highPriority) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(autoCancel)
            .setOngoing(ongoing)
            .setContentIntent(pendingIntent)
            .build()
        val manager = NotificationManagerCompat.from(context)
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(id, notification)
            } catch (e: SecurityException) {
                // Without the notification permission the push is dropped, as the system would.
            }
        }
    }

    companion object {
        private val sharedInstance by lazy { NotificationBarManager() }

        /**
         * One id source for the pushes posted here and by NotificationLauncher, starting as
         * NotificationMsgWorker's ids do: clear of the location services' foreground ids (1, 10)
         * and chat's (101 and up), so no push replaces another or those.
         */
        private val nextId = AtomicInteger(SystemClock.elapsedRealtime().toInt() + 12346)

        @JvmStatic
        fun nextNotificationId(): Int = nextId.incrementAndGet()

        @JvmStatic
        fun getInstance(): NotificationBarManager = sharedInstance
    }
}
