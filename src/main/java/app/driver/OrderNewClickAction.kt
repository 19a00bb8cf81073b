package app.driver

import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.push.clickaction.data.OrderNewPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * A tapped new-order notification leaves the order for the order hall, sticky under the tag on which
 * the hall opens a tapped order: the hall takes it when it registers (or registers again), fetches the
 * order and opens its detail. A hall that lives already (the tap returns to the main screen) gets it
 * posted, and removes the sticky copy itself.
 */
internal class OrderNewClickAction @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OrderNewPCData) { "data is not OrderNewPCData" }
        EventBus.getDefault().postSticky(data.orderUuid, EventConstant.EVENT_CHECK_PUSH_ORDER_DETAIL)
        EventBus.getDefault().post(data.orderUuid, EventConstant.EVENT_CHECK_PUSH_ORDER_DETAIL)
    }
}
