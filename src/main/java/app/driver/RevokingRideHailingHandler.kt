/*
 * Handles a revoked ride-hailing push received in the foreground or background. It first posts an
 * empty event tagged push_ride_hailing_status_update on the default EventBus. Then, if the
 * RevokingRideHailing data carries a uri, it shows a notification. That notification's
 * click-action data is RH_REVOKING with the uri, and its tapped event is built from the push and
 * its source.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.RideHailingRequestPCData
import com.garterio.common_android.push.data.PushObject
import com.garterio.common_android.push.data.RevokingRideHailing
import javax.inject.Inject
import org.simple.eventbus.EventBus

class RevokingRideHailingHandler @Inject constructor(
    private val context: Context,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        // A failed cast leaves this null instead of returning, so the status event below is still
        // posted for any foreground or background push.
        val rideHailingStatus = pushObject.data as? RevokingRideHailing
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived,
            IPushHandler.HandleType.BackgroundReceived -> {
                EventBus.getDefault().post("", "push_ride_hailing_status_update")
                // Without a uri the handler stops right after the EventBus post and shows no
                // notification.
                val uri = rideHailingStatus?.uri ?: return
                navigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to RideHailingRequestPCData(
                                RideHailingRequestPCData.Type.RH_REVOKING,
                                uri
                            ),
                            "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, source)
                        )
                    )
                )
            }
        }
    }
}
