/*
 * Forwards a tapped order-sign-pickup push to subscribers by posting its click data on the default
 * EventBus under a fixed tag.
 */
package app.driver

import com.garterio.common_android.push.clickaction.data.OrderSignPickupSuccessPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject
import org.simple.eventbus.EventBus

class EventBusOrderSignPickupHandler @Inject constructor() : PushClickListener {
    override fun onPushClick(data: PushClickData) {
        // Any other data type throws IllegalArgumentException naming the actual class.
        require(data is OrderSignPickupSuccessPCData) {
            " data is not OrderSignPickupSuccessPCData is${data::class.java.simpleName} "
        }

        EventBus.getDefault().post(data, "order_sign_pickup_success")
    }

}
