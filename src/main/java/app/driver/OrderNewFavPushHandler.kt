/*
 * Routes a new-favourite-order push by how it was received. In the foreground, the payload's
 * category is posted on the event bus for live listeners. In the background, a system notification
 * is built whose extras hold click-action data and a tapped-event record.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OrderNewFavPCData
import com.garterio.common_android.push.data.OrderNewFav
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

class OrderNewFavPushHandler @Inject constructor(
    private val context: Context,
    private val pushNavigator: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        // A push whose data is not OrderNewFav is dropped before any branch runs.
        val data = (pushObject.data as? OrderNewFav) ?: return
        // Only the two received cases act; every other handle type falls into the empty else
        // branch.
        when (type) {
            IPushHandler.HandleType.ForegroundReceived ->
                EventBus.getDefault().post(data.category, "push_order_new_fav")
            // The title, content and sound come straight from the push object, and the source
            // string is used only for the tapped event.
            IPushHandler.HandleType.BackgroundReceived ->
                pushNavigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to OrderNewFavPCData(data.category),
                            "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, source)
                        )
                    )
                )
            else -> {}
        }
    }
}
