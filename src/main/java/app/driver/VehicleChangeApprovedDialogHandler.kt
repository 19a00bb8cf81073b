/*
 * Shows the vehicle-change-approved dialog from the notification's content with a celebration
 * image, unless a dialog of its type is already on screen.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.VehicleChangeApprovedExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class VehicleChangeApprovedDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Other notification types are ignored.
        if (notification is GeneralNotification.VehicleChangeApproved) {
            // An already open dialog under this tag wins: the new notification returns without
            // showing, rather than replacing it.
            if (fragmentManager.findPushDialogByTag(notification.notificationType.name) != null) {
                return
            }
            // Only the notification id is attached as extra data; no order uuid is passed, and the
            // image is set after the extra data on the same builder.
            notification.content.toPushDialogBuilder()
                .setDialogExtraData(
                    VehicleChangeApprovedExtraData(
                        notificationUniqueId = notification.uniqueId
                    )
                ).setDialogImage(R.drawable.ic_celebration)
                .build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
