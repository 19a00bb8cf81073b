/*
 * Turns a tap on a customer-service clone-order cancellation push into an EventBus post under the
 * push_order_cancel_by_cs tag.
 */
package app.driver

import com.garterio.common_android.push.clickaction.data.CsCancelCloneOrderPcData
import com.garterio.common_android.push.clickaction.data.PushClickData
import org.simple.eventbus.EventBus
import javax.inject.Inject

internal class CsCancelCloneOrderHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is CsCancelCloneOrderPcData) { "data is not CsCancelCloneOrderPcData" }
        // Subscribers receive a Pair with uuid first and content second.
        EventBus.getDefault()
            .post(
                Pair(data.uuid, data.content),
                "push_order_cancel_by_cs"
            )
    }
}
