/*
 * Handles dynamic-strategy pushes by recording them through PushEventTracker. When the app is in
 * the background, it also posts a system notification whose extras carry tracking details and a
 * tapped event. Any other data type or handle type leaves the call doing nothing.
 * buildTrackingData takes a snapshot of the push: it serializes the whole PushObject to JSON with
 * the injected Json instance and stamps it with the clock's uptime at receipt time.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.DynamicStrategyOnlinePCData
import com.garterio.common_android.push.data.DynamicStrategyOnline
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.driver.NotificationLauncher.NotificationData
import androidx.core.os.bundleOf

class DynamicStrategyOnlinePushHandler @Inject constructor(
    private val context: Context,
    private val messageFormatter: Json,
    private val strategyHandler: PushEventTracker,
    private val notificationHelper: NotificationLauncher,
    private val clock: TimeProvider,
    private val tappedEventHelper: PushTappedEventHelper,
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        when (pushObject.data) {
            is DynamicStrategyOnline -> {
                // trackPushTapped runs on both foreground and background receipt, at the moment
                // the push arrives rather than when anything is tapped.
                when (type) {
                    IPushHandler.HandleType.ForegroundReceived -> {
                        strategyHandler.trackPushTapped(pushObject)
                    }

                    IPushHandler.HandleType.BackgroundReceived -> {
                        strategyHandler.trackPushTapped(pushObject)

                        // The tracking data is built here, so its uptime value records when the
                        // notification was posted, not when it is tapped.
                        notificationHelper.showNotification(
                            context,
                            NotificationData(
                                title = pushObject.title,
                                content = pushObject.content,
                                sound = pushObject.sound,
                                extras = bundleOf(
                                    "push_click_action_data" to DynamicStrategyOnlinePCData(
                                        buildTrackingData(
                                            pushObject = pushObject,
                                            source = source,
                                        )
                                    ),
                                    "push_tapped_data" to tappedEventHelper.createTappedEvent(
                                        pushObject = pushObject,
                                        protocols = source
                                    )
                                )
                            )
                        )
                    }

                    else -> {}
                }
            }
            else -> {}
        }
    }


    /**
     * Only called from the DynamicStrategyOnline branch of onPushReceived, which is what lets the
     * cast to DynamicStrategyOnline below hold.
     */
    private fun buildTrackingData(
        pushObject: PushObject,
        source: String
    ): DynamicStrategyOnlinePCData.TappedTrackingData {
        // Arguments are positional, so their order must match TappedTrackingData's constructor.
        // isVibrate picks the label: a vibrating push is recorded as "in-app push" and any other
        // as "push". A null deep link is passed as an empty string instead of null.
        return DynamicStrategyOnlinePCData.TappedTrackingData(
            "dynamic_strategy_online",
            messageFormatter.encodeToString(pushObject),
            pushObject.data.tag,
            if (pushObject.data.isVibrate) "in-app push" else "push",
            clock.getUptimeMillis(),
            pushObject.data.imageUrl,
            source,
            (pushObject.data as DynamicStrategyOnline).strategyId,
            (pushObject.data.deepLink).orEmpty()
        )
    }
}
