package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.FraudOrderPCData
import com.garterio.common_android.push.data.FraudOrderAppealApproved
import com.garterio.common_android.push.data.FraudOrderAppealRejected
import com.garterio.common_android.push.data.FraudOrderFrozen
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Handles the fraud-order pushes (frozen, appeal approved, appeal rejected) the way
 * DynamicStrategyOnlinePushHandler handles its own: tracked on receipt, and in the background a
 * notification whose click data names the order (its uuid, which order pushes carry in category)
 * and carries the tracking data.
 */
class FraudOrderPushHandler @Inject constructor(
    private val context: Context,
    private val pushEventTracker: PushEventTracker,
    private val json: Json,
    private val notificationLauncher: NotificationLauncher,
    private val timeProvider: TimeProvider,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {

    override fun onPushReceived(pushObject: PushObject, handleType: IPushHandler.HandleType, protocol: String) {
        val data = pushObject.data
        when (data) {
            is FraudOrderFrozen, is FraudOrderAppealApproved, is FraudOrderAppealRejected -> Unit
            else -> return
        }
        pushEventTracker.trackPushTapped(pushObject)
        if (handleType != IPushHandler.HandleType.BackgroundReceived) return
        notificationLauncher.showNotification(
            context,
            NotificationLauncher.NotificationData(
                title = pushObject.title,
                content = pushObject.content,
                sound = pushObject.sound,
                extras = bundleOf(
                    "push_click_action_data" to FraudOrderPCData(
                        data.category,
                        buildTrackingData(pushObject, protocol),
                    ),
                    "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, protocol),
                ),
            ),
        )
    }

    private fun buildTrackingData(pushObject: PushObject, protocol: String): FraudOrderPCData.TappedTrackingData {
        val data = pushObject.data
        val extras = data.getExtras()
        return FraudOrderPCData.TappedTrackingData(
            data::class.java.getAnnotation(SerialName::class.java)?.value.orEmpty(),
            json.encodeToString(pushObject),
            data.getTag(),
            if (data.vibrate) "in-app push" else "push",
            timeProvider.getUptimeMillis(),
            data.imageUrl,
            protocol,
            extras["fraud_order_status"]?.toString().orEmpty(),
            extras["order_display_id"]?.toString().orEmpty(),
            data.deepLink.orEmpty(),
        )
    }
}
