/*
 * Shows the push dialog for a cancelled paired order, replacing any dialog of the same type, and
 * passes both the cancelled and the ongoing order uuids with it.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.PairedOrderCancelExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class PairedOrderCancelDialogHandler @Inject constructor() : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Other notification types are ignored.
        if (notification is GeneralNotification.PairedOrderCancelPush) {
            // Dismiss uses the same tag as show, so repeated pushes do not stack dialogs.
            dismissByTag(fragmentManager, notification.notificationType.name)

            // Unlike the single-order cancel dialog, the extra data also includes
            // ongoingOrderUuid.
            notification.content.toPushDialogBuilder()
                .setDialogExtraData(
                    PairedOrderCancelExtraData(
                        notificationUniqueId = notification.uniqueId,
                        orderUuid = notification.orderUuid,
                        ongoingOrderUuid = notification.ongoingOrderUuid,
                    )
                ).build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
