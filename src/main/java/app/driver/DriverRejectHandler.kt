package app.driver

import com.garterio.common_android.push.clickaction.data.DriverRejectPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/** A tapped driver-reject notification opens the rejected order's detail. */
internal class DriverRejectHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is DriverRejectPCData) { "data is not DriverRejectPCData" }
        OrderDetailNavigator(OrderKeyProvider()).openOrderDetail(data.orderUuid)
    }
}
