/*
 * Shows the vehicle-change-rejected dialog from the notification's content with a no-results
 * image, unless a dialog of its type is already on screen.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.VehicleChangeRejectedExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class VehicleChangeRejectedDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Other notification types are ignored.
        if (notification is GeneralNotification.VehicleChangeRejected) {
            // An open dialog under this tag is kept, and the newer notification is dropped instead
            // of replacing it.
            if (fragmentManager.findPushDialogByTag(notification.notificationType.name) != null) {
                return
            }
            // Only the notification id goes into the extra data; no order uuid is passed, and the
            // image is added after the extra data.
            notification.content.toPushDialogBuilder()
                .setDialogExtraData(
                    VehicleChangeRejectedExtraData(
                        notificationUniqueId = notification.uniqueId
                    )
                ).setDialogImage(R.drawable.ic_no_results)
                .build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
