package app.driver

import com.garterio.common_android.push.clickaction.data.OrderNewFavPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import org.simple.eventbus.EventBus
import javax.inject.Inject

/** A tapped favourite-order notification: the order hall takes it as it takes the foreground push. */
internal class OrderNewFavClickAction @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is OrderNewFavPCData) { "data is not OrderNewFavPCData" }
        EventBus.getDefault().post(data.orderUuid, "push_order_new_fav")
    }
}
