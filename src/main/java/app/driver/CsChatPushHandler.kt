/*
 * Shows a local notification for a pushed CsChatNotification when the push is received in the
 * foreground or background, and ignores every other handle type. The notification extras pair
 * click-action data built from the chat URL with a tapped event that PushTappedEventHelper makes
 * from the push and its source, each under its own fixed bundle key.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.CsChatNotificationPCData
import com.garterio.common_android.push.data.CsChatNotification
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject

class CsChatPushHandler @Inject constructor(
    private val context: Context,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        // Pushes whose data is not a CsChatNotification end here, and no notification is shown.
        val csChatNotification = pushObject.data as? CsChatNotification ?: return
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived,
            IPushHandler.HandleType.BackgroundReceived -> {
                // A missing cschatUrl becomes an empty string, so the click-action data is still
                // created and the notification still appears.
                navigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to CsChatNotificationPCData(csChatNotification.cschatUrl.orEmpty()),
                            "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, source)
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
