/*
 * Shows a system notification for every OperationTask push, in both the foreground and the
 * background. Its extras hold a click action built from the task's uri and a tapped event made
 * from the push and its source. For the four document-review scenes, it also broadcasts the scene
 * string under the "event_car_sticker_update" EventBus tag. Pushes with any other payload type are
 * ignored.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OperationTaskPCData
import com.garterio.common_android.push.data.OperationTask
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

internal class OperationTaskPushHandler @Inject constructor(
    private val context: Context,
    private val pushRouter: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        (pushObject.data as? OperationTask)?.let {
            when (handleType) {
                // Both handle types share one branch, so a notification appears even while the app
                // is open.
                IPushHandler.HandleType.ForegroundReceived,
                IPushHandler.HandleType.BackgroundReceived -> {
                    pushRouter.showNotification(
                        context = context,
                        NotificationLauncher.NotificationData(
                            title = pushObject.title,
                            content = pushObject.content,
                            sound = pushObject.sound,
                            extras = bundleOf(
                                "push_click_action_data" to OperationTaskPCData(it.uri),
                                "push_tapped_data" to pushTappedEventHelper
                                    .createTappedEvent(pushObject, source)
                            )
                        )
                    )
                    // The EventBus post comes after showNotification. A scene such as "approve" is
                    // posted, while any scene outside the four listed values, for example
                    // "pending", is not.
                    if (isDocumentReviewAction(it.scene)) {
                        EventBus.getDefault().post(
                            it.scene,
                            "event_car_sticker_update"
                        )
                    }


                }
            }
        }
    }

    /**
     * Matching uses exact, case-sensitive strings: "approve" returns true, but "Approve" or
     * "reupload" returns false.
     */
    private fun isDocumentReviewAction(action: String): Boolean {
        return when (action) {
            "approve",
            "reject",
            "requireReupload",
            "terminate" -> true
            else -> false
        }
    }
}
