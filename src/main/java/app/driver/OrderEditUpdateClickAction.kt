package app.driver

import com.garterio.common_android.push.clickaction.data.OrderEditUpdatePCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/** A tapped order-edit notification opens the edited order's detail. */
internal class OrderEditUpdateClickAction @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OrderEditUpdatePCData) { "data is not OrderEditUpdatePCData" }
        OrderDetailNavigator(OrderKeyProvider()).openOrderDetail(data.orderUuid)
    }
}
