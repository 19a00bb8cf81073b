package app.driver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garterio.app_common.push.NotificationBarManager
import javax.inject.Inject

/**
 * Shows a push that arrived while the app was in the background as a system notification. A tap
 * opens the app's launcher screen with the push's extras (push_click_action_data,
 * push_tapped_data), which the main screen hands on. The push's sound key picks the channel.
 */
class NotificationLauncher @Inject constructor() {

    fun showNotification(context: Context, data: NotificationData) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        data.extras?.let { intent.putExtras(it) }
        val id = NotificationBarManager.nextNotificationId()
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = getNotificationSoundProvider().getSoundUri(data.sound.orEmpty())
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(com.garterio.lib_common.R.drawable.ic_stat_ic_notification)
            .setContentTitle(data.title)
            .setContentText(data.content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.content))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        val manager = NotificationManagerCompat.from(context)
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(id, notification)
            } catch (e: SecurityException) {
                // POST_NOTIFICATIONS not granted: the push is dropped, as the system would.
            }
        }
    }

    data class NotificationData(
        val title: String?,
        val content: String?,
        val sound: String?,
        val extras: Bundle?,
    )
}
