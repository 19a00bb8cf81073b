/*
 * Handles a new-order push. In the foreground, it posts the order category on the event bus and
 * logs an analytics event with the push sequence id and current location. In the background, it
 * shows a system notification carrying click-action data and a tapped-event record. Payloads that
 * are not OrderNew, and other handle types, leave no trace.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OrderNewPCData
import com.garterio.common_android.push.data.OrderNew
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus
import app.driver.EventSink as Tracker
import app.driver.LastKnownLocationUtils as LocationUtils

class OrderNewPushHandler @Inject constructor(
    private val context: Context,
    private val eventTracker: Tracker,
    private val pushNavigator: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        val data = (pushObject.data as? OrderNew) ?: return
        when (type) {
            IPushHandler.HandleType.ForegroundReceived -> {
                EventBus.getDefault().post(pushObject.data.category, "push_order_new")
                // The category is reported as orderUUID, and "foreground" marks this path; the
                // coordinates are the last known location as text at the moment the push is
                // handled.
                eventTracker.sendDescribedEvent(
                    DrappEvent.DrappHomePage19(
                        orderUUID = pushObject.data.category,
                        seqId = pushObject.seqId,
                        method = "foreground",
                        currentCoordinates = LocationUtils.getLastKnownLatLngText()
                    )
                )
            }
            // Nothing is tracked on this path; the source string only goes into the tapped event
            // stored in the notification extras.
            IPushHandler.HandleType.BackgroundReceived ->
                pushNavigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to OrderNewPCData(data.category),
                            "push_tapped_data" to pushTappedEventHelper.createTappedEvent(
                                pushObject,
                                source
                            )
                        )
                    )
                )
            else -> {}
        }
    }
}
