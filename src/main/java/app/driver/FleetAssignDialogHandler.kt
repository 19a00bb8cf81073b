/*
 * Shows the fleet-assignment push dialog, built from the notification's own content, replacing any
 * dialog already open for the same notification type.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.FleetAssignExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class FleetAssignDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Other notification types fall through and nothing is shown.
        if (notification is GeneralNotification.DriverFleetPush) {
            // The tag is the notification type name, and show below uses the same tag, so a new
            // push replaces the dialog an earlier one opened.
            dismissByTag(fragmentManager, notification.notificationType.name)
            // The extra data ties the dialog to this notification's unique id and order uuid.
            notification.content.toPushDialogBuilder()
                .setDialogExtraData(
                    FleetAssignExtraData(
                        notificationUniqueId = notification.uniqueId,
                        operationUUID = notification.orderUuid
                    )
                ).build()
                .show(fragmentManager, notification.notificationType.name)
        }

    }

}
