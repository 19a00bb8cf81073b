/*
 * Handles an order-complete push by cancelling the reminder for the payload's category and posting
 * that category on the event bus under "push_order_complete", whatever handle type it arrived
 * with.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.OrderComplete
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * Push notification handler for the [OrderComplete] event.
 */
class OrderCompletePushHandler @Inject constructor() : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        // Payloads of any other type end the call with no effect.
        val data = (pushObject.data as? OrderComplete) ?: return
        ReminderScheduler.getInstance().cancelReminder(data.category)
        EventBus.getDefault().post(data.category, "push_order_complete")
    }
}
