package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.InAppMessagePCData
import com.garterio.common_android.push.data.InAppMessage
import com.garterio.common_android.push.data.InAppMessageWithProtocol
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * Handles the "in_app_message" push. In the foreground the message, with its trace id and
 * protocol, goes to the main screen on "push_in_app_message" (shown at once or saved for later);
 * in the background a notification carries it for the tap.
 */
class InAppMessagePushHandler @Inject constructor(
    private val context: Context,
    private val logger: DriverLogger,
    private val notificationLauncher: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {

    override fun onPushReceived(pushObject: PushObject, handleType: IPushHandler.HandleType, protocol: String) {
        val data = pushObject.data as? InAppMessage ?: return
        logger.debug(TAG, "in-app message ${data.messageId} received")
        val message = InAppMessageWithProtocol(
            messageAttribute = data.messageAttribute,
            seconds = data.seconds,
            inboxContent = data.inboxContent,
            messageId = data.messageId,
            messageType = data.messageType,
            title = data.title,
            uri = data.uri,
            content = data.content,
            // The push data's fifth field carries the business trace id (see PushEventTracker).
            businessTraceId = data.imageUrl,
            protocol = protocol,
        )
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived ->
                EventBus.getDefault().post(message, EventConstant.Push.PUSH_IN_APP_MESSAGE)

            IPushHandler.HandleType.BackgroundReceived ->
                notificationLauncher.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to InAppMessagePCData(message),
                            "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, protocol),
                        ),
                    ),
                )
        }
    }

    private companion object {
        const val TAG = "InAppMessagePushHandler"
    }
}
