package app.driver

import com.garterio.common_android.push.clickaction.data.FraudOrderPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/**
 * A tapped fraud-order notification is tracked as PushEventTracker.trackPushTapped tracks the push
 * (action, track name and the fraud push's extras), and opens the order's detail, where its fraud
 * status and appeal are shown.
 */
internal class FraudOrderHandler @Inject constructor(
    private val eventSink: EventSink,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is FraudOrderPCData) { "data is not FraudOrderPCData" }
        val tracking = data.tappedTrackingData
        eventSink.sendDescribedEvent(
            PushEvent.MessagePushReceived(
                tracking.action,
                tracking.trackName,
                mapOf(
                    "fraud_order_status" to tracking.fraudOrderStatus,
                    "order_display_id" to tracking.orderDisplayId,
                    "biz_line" to tracking.bizLine,
                ),
            )
        )
        OrderDetailNavigator(OrderKeyProvider()).openOrderDetail(data.orderUuid)
    }
}
