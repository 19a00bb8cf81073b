/*
 * Shows the SBC account status dialog from the notification's content with a fixed image, but only
 * when no dialog with its tag is already showing.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.SBCStatusChangeExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class SbcStatusChangeDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        if (notification is GeneralNotification.SBCAccountStatusChanged) {
            // Unlike the dismiss-and-replace handlers, an open dialog of this type is kept and the
            // new notification is dropped, so the first one stays on screen.
            if (fragmentManager.findPushDialogByTag(notification.notificationType.name) != null) {
                return
            }
            // The image is set here on top of the builder made from the content; the extra data
            // carries the notification id and order uuid.
            notification.content.toPushDialogBuilder()
                .setDialogImage(R.drawable.ic_no_results)
                .setDialogExtraData(
                    SBCStatusChangeExtraData(
                        notificationUniqueId = notification.uniqueId,
                        orderUuid = notification.orderUuid
                    )
                ).build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
