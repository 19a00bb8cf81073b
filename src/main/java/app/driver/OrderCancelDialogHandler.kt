/*
 * Shows the order-cancel push dialog from the notification's content, first closing any dialog
 * already shown for this notification type.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.OrderCancelExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class OrderCancelDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Other notification types are ignored.
        if (notification is GeneralNotification.OrderCancelPush) {
            // Dismiss and show use the same tag, the type name, so a newer cancel push replaces
            // the older dialog.
            dismissByTag(fragmentManager, notification.notificationType.name)
            // The order uuid and notification id are attached to the dialog as extra data.
            notification.content.toPushDialogBuilder()
                .setDialogExtraData(
                    OrderCancelExtraData(
                        notificationUniqueId = notification.uniqueId,
                        orderUuid = notification.orderUuid
                    )
                ).build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
