/*
 * Relays any order auto-complete push, foreground or background and whatever its payload, as an
 * empty-string EventBus post tagged "push_order_auto_complete", without showing a notification.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

internal class OrderAutoCompletePushHandler @Inject constructor(): IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        EventBus.getDefault().post("", "push_order_auto_complete")
    }
}
