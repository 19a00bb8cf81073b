/*
 * Handles a push saying the driver rejected an order. For foreground and background deliveries, it
 * cancels the order's reminder and posts its uuid on the global EventBus under
 * "push_order_reject_by_driver". In the background it also raises a system notification. All work
 * runs on the calling thread, and other handle types are ignored.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.clickaction.data.DriverRejectPCData
import com.garterio.common_android.push.data.DriverReject
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus
import app.driver.NotificationLauncher.NotificationData
import androidx.core.os.bundleOf

class DriverRejectPushHandler @Inject constructor(
    private val context: Context,
    private val notificationHelper: NotificationLauncher,
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        // Data of any other type ends the call with no side effects.
        val rejectData = pushObject.data as? DriverReject ?: return
        when (type) {
            IPushHandler.HandleType.ForegroundReceived -> {
                ReminderScheduler.getInstance().cancelReminder(rejectData.category)
                EventBus.getDefault().post(rejectData.category, "push_order_reject_by_driver")
            }

            IPushHandler.HandleType.BackgroundReceived -> {
                ReminderScheduler.getInstance().cancelReminder(rejectData.category)
                EventBus.getDefault().post(rejectData.category, "push_order_reject_by_driver")
                // The extras hold only the click-action data with the order uuid; no
                // "push_tapped_data" entry is added here, unlike the reassign handler.
                notificationHelper.showNotification(
                    context = context,
                    data = NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to DriverRejectPCData(rejectData.category)
                        )
                    )
                )
            }

            else -> {}
        }
    }
}
