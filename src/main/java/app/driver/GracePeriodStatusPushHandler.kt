package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.GracePeriodStatusUpdatePCData
import com.garterio.common_android.push.data.GracePeriodStatusUpdate
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * Handles the "grace_period_status_update" push: the home screen reloads its grace-period banner
 * on the "push_grace_period_status_update" event, and in the background a notification carries
 * the document link.
 */
class GracePeriodStatusPushHandler @Inject constructor(
    private val context: Context,
    private val notificationLauncher: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {

    override fun onPushReceived(pushObject: PushObject, handleType: IPushHandler.HandleType, protocol: String) {
        val data = pushObject.data as? GracePeriodStatusUpdate ?: return
        EventBus.getDefault().post(data.status, EventConstant.Push.PUSH_GRACE_PERIOD_STATUS_UPDATE)
        if (handleType == IPushHandler.HandleType.BackgroundReceived) {
            notificationLauncher.showNotification(
                context,
                NotificationLauncher.NotificationData(
                    title = pushObject.title,
                    content = pushObject.content,
                    sound = pushObject.sound,
                    extras = bundleOf(
                        "push_click_action_data" to GracePeriodStatusUpdatePCData(data.uri),
                        "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, protocol),
                    ),
                ),
            )
        }
    }
}
