package app.driver

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.push.clickaction.data.DynamicStrategyOnlinePCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/**
 * A tapped surcharge-strategy notification is tracked as PushEventTracker.trackPushTapped tracks the
 * push (its action and track name; the push has no extras), and the main screen shows its home tab.
 */
internal class DynamicStrategyOnlineHandler @Inject constructor(
    private val context: Context,
    private val eventSink: EventSink,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is DynamicStrategyOnlinePCData) { "data is not DynamicStrategyOnlinePCData" }
        val tracking = data.tappedTrackingData
        eventSink.sendDescribedEvent(PushEvent.MessagePushReceived(tracking.action, tracking.trackName, emptyMap()))
        ARouter.getInstance().build("/main/MainActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withInt("main_index", 0)
            .navigation(context)
    }
}
