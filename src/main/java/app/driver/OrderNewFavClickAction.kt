package app.driver

import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.push.clickaction.data.OrderNewFavPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import org.simple.eventbus.EventBus
import javax.inject.Inject

/** A tapped favourite-order notification: left for the order hall as a tapped new order is. */
internal class OrderNewFavClickAction @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OrderNewFavPCData) { "data is not OrderNewFavPCData" }
        EventBus.getDefault().postSticky(data.orderUuid, EventConstant.EVENT_CHECK_PUSH_ORDER_DETAIL)
        EventBus.getDefault().post(data.orderUuid, EventConstant.EVENT_CHECK_PUSH_ORDER_DETAIL)
    }
}
