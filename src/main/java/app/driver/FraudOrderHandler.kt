package app.driver

import android.content.Intent
import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebActivity
import com.garterio.common_android.push.clickaction.data.FraudOrderPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

/**
 * A tapped fraud-order notification is tracked as PushEventTracker.trackPushTapped tracks the push
 * (action, track name and the fraud push's extras), and opens the fraud appeal page: the launch
 * config's appeal url, with the order's display id.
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
        val context = GlobalUtils.getContext()
        context.startActivity(
            Intent(context, FraudOrderAppealWebActivity::class.java)
                .putExtra("url", ServiceUrls.fraudOrderAppealUrl)
                .putExtra("order_display_id", tracking.orderDisplayId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
