/*
 * Shows the push dialog for an EditOrderByCs notification, built from its content, replacing any
 * dialog open under the same type tag.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.OrderEditByCsExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class OrderEditByCsDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Only the EditOrderByCs subtype of EditOrderPush matches; the EditOrderByUser subtype is
        // shown by OrderEditReminderDialogHandler.
        if (notification is GeneralNotification.EditOrderPush.EditOrderByCs) {
            // Same tag for dismiss and show, so a repeat push swaps the dialog rather than adding
            // one.
            dismissByTag(fragmentManager, notification.notificationType.name)
            // The notification id and order uuid travel with the dialog as extra data.
            notification.content.toPushDialogBuilder()
                .setDialogExtraData(
                    OrderEditByCsExtraData(
                        notificationUniqueId = notification.uniqueId,
                        orderUuid = notification.orderUuid
                    )
                ).build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
