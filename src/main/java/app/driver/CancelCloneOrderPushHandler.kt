/*
 * Handles a push whose data is a CsCancelCloneOrder by cancelling the reminder for its category.
 * Only on foreground receipt does it also post the category and content as a pair on the default
 * EventBus under "push_order_cancel_by_cs".
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.data.CsCancelCloneOrder
import com.garterio.common_android.push.data.PushObject
import org.simple.eventbus.EventBus
import javax.inject.Inject

class CancelCloneOrderPushHandler @Inject constructor(
    private val logger: Logger,
): IPushHandler {

    override fun onPushReceived(pushObject: PushObject, handleType: HandleType, protocol: String) {
        val cscloneOrder = pushObject.data as? CsCancelCloneOrder ?: return
        logger.debug("OrderCancelByCs - received")
        // The reminder is cancelled for every handle type, before the foreground check.
        ReminderScheduler.getInstance().cancelReminder(cscloneOrder.category)
        when (handleType) {
            HandleType.ForegroundReceived -> EventBus.getDefault().post(
                cscloneOrder.category to cscloneOrder.content,
                "push_order_cancel_by_cs"
            )
            else -> return
        }
    }

}
