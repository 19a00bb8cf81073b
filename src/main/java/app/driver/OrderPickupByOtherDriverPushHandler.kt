/*
 * Handles a push saying another driver picked up an order. It posts the payload's category under
 * the "push_order_pickup_by_other_driver" tag, but only when the push is received in the
 * foreground; otherwise nothing happens.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.OrderPickupByOtherDriver
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

class OrderPickupByOtherDriverPushHandler @Inject constructor() : IPushHandler {
    override fun onPushReceived(pushObject: PushObject, type: IPushHandler.HandleType, source: String) {
        val data = (pushObject.data as? OrderPickupByOtherDriver) ?: return

        when (type) {
            IPushHandler.HandleType.ForegroundReceived -> EventBus.getDefault().post(data.category, "push_order_pickup_by_other_driver")
            else -> { }
        }
    }
}
