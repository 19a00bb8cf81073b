/*
 * Shows a reminder for an order the user edited, using a dedicated dialog fragment instead of the
 * generic push dialog, and replaces any open dialog of the same type.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment
import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject

class OrderEditReminderDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Matches only the EditOrderByUser subtype.
        if (notification is GeneralNotification.EditOrderPush.EditOrderByUser) {
            // Closes any dialog under this type's tag so the new reminder takes its place.
            dismissByTag(fragmentManager, notification.notificationType.name)
            // The fragment receives editedOrderUuid and the notification's unique id.
            OrderEditReminderDialogFragment.Builder()
                .setOrderUUID(notification.editedOrderUuid)
                .setNotificationUniqueId(notification.uniqueId)
                .build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
