/*
 * Shows an assign-order push as a dialog built from its content. Other notification types return
 * early. A dialog already shown under the notification type's name is dismissed, and the new one
 * is shown under that name with the notification id and order uuid as extra data.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.AssignOrderExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class AssignOrderDialogHandler @Inject constructor() :
    BaseDialogHandler() {

    override fun showNotification(
        manager: FragmentManager,
        generalNotification: GeneralNotification,
        iconIdMap: Map<String, Int>?
    ) {
        val assignOrderPush = generalNotification as? GeneralNotification.AssignOrderPush
            ?: return

        manager.dismissByTag(generalNotification.notificationType.name)

        assignOrderPush.content
            .toPushDialogBuilder()
            .setDialogExtraData(
                AssignOrderExtraData(
                    notificationUniqueId = generalNotification.uniqueId,
                    orderUuid = assignOrderPush.orderUuid
                )
            )
            .build()
            .show(manager, generalNotification.notificationType.name)
    }
}
