package app.driver

import com.garterio.common_android.push.clickaction.data.OrderNewPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * A tapped new-order notification hands the order to the order hall under the tag the foreground
 * push posts it on; the hall fetches the order and opens its detail.
 */
internal class OrderNewClickAction @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OrderNewPCData) { "data is not OrderNewPCData" }
        EventBus.getDefault().post(data.orderUuid, "push_order_new")
    }
}
