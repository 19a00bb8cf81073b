/*
 * Works like the approved handler but for a document-rejected push. On foreground or background
 * receipt it posts the ride-hailing status-update event. When the data is
 * RideHailingRequestDocumentRejected with a non-null uri, it also shows a notification whose
 * click-action data is typed RH_DOCUMENT_REJECTED.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.RideHailingRequestPCData
import com.garterio.common_android.push.data.PushObject
import com.garterio.common_android.push.data.RideHailingRequestDocumentRejected
import javax.inject.Inject
import org.simple.eventbus.EventBus

class RideHailingRejectedPushHandler @Inject constructor(
    private val applicationContext: Context,
    private val notificationLauncher: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {
    override fun onPushReceived(pushObject: PushObject, handleType: IPushHandler.HandleType, protocol: String) {
        val data = pushObject.data as? RideHailingRequestDocumentRejected
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived,
            IPushHandler.HandleType.BackgroundReceived -> {
                // Sent unconditionally for received pushes, so listeners are notified even when
                // the cast fails and data is null.
                EventBus.getDefault().post("", "push_ride_hailing_status_update")
                data?.let {
                    val uri = it.uri
                    // Non-local return from the inline let: a rejected document without a uri
                    // still triggers the event above but gets no notification.
                    if (uri == null) return

                    val type = RideHailingRequestPCData.Type.RH_DOCUMENT_REJECTED
                    val pcData = RideHailingRequestPCData(type, uri)

                    // The tapped-event record is built from the whole push plus the protocol, and
                    // it travels in the notification's extras alongside the click-action data.
                    val extra = bundleOf(
                        "push_click_action_data" to pcData,
                        "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, protocol),
                    )
                    val notificationData = NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = extra,
                    )
                    notificationLauncher.showNotification(applicationContext, notificationData)
                }
            }
        }
    }
}
