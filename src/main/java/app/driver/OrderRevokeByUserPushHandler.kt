/*
 * Forwards an order-revoked-by-user push to subscribers of the "push_order_revoke_by_user" tag,
 * posting its category. Background receipt and payloads of another type produce no notification or
 * other effect.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.OrderRevokeByUser
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

class OrderRevokeByUserPushHandler @Inject constructor() : IPushHandler {
    override fun onPushReceived(pushObject: PushObject, type: IPushHandler.HandleType, source: String) {
        val data = (pushObject.data as? OrderRevokeByUser) ?: return
        when (type) {
            IPushHandler.HandleType.ForegroundReceived ->
                EventBus.getDefault().post(data.category, "push_order_revoke_by_user")
            else -> { }
        }
    }
}
