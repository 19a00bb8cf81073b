/*
 * Handles driver registration reminder pushes synchronously. It first reports a receipt event with
 * the reminder's fields to EventSink, then shows a notification whose click data carries the
 * registration details and link. The handle type is never checked, so foreground and background
 * pushes are treated alike.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.DriverRegistrationReminderPCData
import com.garterio.common_android.push.data.DriverRegistrationReminder
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import androidx.core.os.bundleOf

class DriverRegistrationReminderPushHandler @Inject constructor(
    private val context: Context,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper,
    private val reminderDispatcher: EventSink,
    private val featureFlags: PermissionChecker,
) : IPushHandler {
    override fun onPushReceived(pushObject: PushObject, handleType: HandleType, protocol: String) {
        // Pushes with any other data type return before the event is sent, so nothing is reported
        // or shown.
        val data = pushObject.data as? DriverRegistrationReminder ?: return
        val exemptFromBatteryOptimizations = featureFlags.isPowerExempt()

        // report the received reminder push
        reminderDispatcher.sendDescribedEvent(
            DriverRegPushEvent.DriverRegPushReceived(
                isBackgroundRestricted = exemptFromBatteryOptimizations,
                actionId = data.actionId,
                subtitle = data.subtitle,
                cityId = data.cityId,
                registrationId = data.registrationId
            )
        )

        // Nullable reminder fields become empty strings in the click data, while the receipt event
        // above keeps them as they are. The subtitle is passed as taskId unchanged.
        val bundle = bundleOf(
            "push_click_action_data" to DriverRegistrationReminderPCData(
                actionId = data.actionId ?: "",
                taskId = data.subtitle,
                cityId = data.cityId ?: "",
                registrationId = data.registrationId ?: "",
                registrationUrl = data.linkUrl ?: ""
            ),
            "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, protocol),
        )

        // The push's own sound is used here, unlike the deposit handler's empty sound.
        navigator.showNotification(
            context,
            NotificationLauncher.NotificationData(
                title = pushObject.title,
                content = pushObject.content,
                sound = pushObject.sound,
                extras = bundle,
            ),
        )
    }
}
