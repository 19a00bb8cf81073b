package app.driver

import com.garterio.common_android.push.clickaction.data.OrderCancelPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/** A tapped order-cancel notification opens the order's detail, as the in-screen cancel dialog does. */
internal class OrderCancelClickAction @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OrderCancelPCData) { "data is not OrderCancelPCData" }
        OrderDetailNavigator(OrderKeyProvider()).openOrderDetail(data.orderUuid)
    }
}
