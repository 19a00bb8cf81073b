/*
 * Handles a push that signals new inbox content without reading the push's data payload. In the
 * foreground it only broadcasts an EventBus event tagged "push_new_inbox". In the background it
 * builds a system notification through NotificationLauncher whose extras carry the inbox click
 * action and a tapped event made from the push and its source.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.InboxNewPCData
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

internal class InboxNewPushHandler @Inject constructor(
    private val context: Context,
    private val pushRouter: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived -> {
                // Subscribers match on the tag, so the empty-string payload carries no
                // information. No notification is shown while the app is in the foreground.
                EventBus.getDefault().post("", "push_new_inbox")
            }
            IPushHandler.HandleType.BackgroundReceived -> {
                // The tapped event is created here, when the notification is displayed, from the
                // push and its source string, and travels inside the notification's extras next to
                // the InboxNewPCData click action.
                pushRouter.showNotification(
                    context = context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to InboxNewPCData,
                            "push_tapped_data" to pushTappedEventHelper
                                .createTappedEvent(pushObject, source)
                        )
                    )
                )
            }
        }
    }
}
