/*
 * Shows the order auto-complete dialog, whose title, body, image and button come from app
 * resources rather than from the notification's content; the body is filled in with the order
 * display id.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.OrderAutoCompleteData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.lib_common.dialog.push.PushDialogFragment
import javax.inject.Inject

/**
 * The injected provider formats every string the dialog shows.
 */
class OrderAutoCompleteDialogHandler @Inject constructor(
    private val resourceProvider: ResourceProvider
) : BaseDialogHandler() {
    override fun showNotification(
        fragmentManager: FragmentManager,
        notification: GeneralNotification,
        priorities: Map<String, Int>
    ) {
        // Only OrderAutoComplete notifications show anything; others return without effect.
        if (notification is GeneralNotification.OrderAutoComplete) {
            // Dismissing the dialog tagged with this type first means a repeat notification
            // replaces the open dialog instead of stacking a second one.
            dismissByTag(fragmentManager, notification.notificationType.name)
            // The extra data carries the notification id and order uuid, and the show tag is the
            // same type name the dismiss above looks for.
            PushDialogFragment.Builder()
                .setTitle(resourceProvider.getFormattedString(R.string.order_auto_complete_dialog_title))
                .setMessage(
                    resourceProvider.getFormattedString(
                        R.string.order_auto_complete_dialog_body,
                        notification.orderDisplayId
                    )
                )
                .setDialogImage(R.drawable.ic_confirmation)
                .setPositiveButton(resourceProvider.getFormattedString(R.string.order_edit_view_order_button))
                .setDialogExtraData(
                    OrderAutoCompleteData(
                        notificationUniqueId = notification.uniqueId,
                        orderUuid = notification.orderUuid
                    )
                )
                .build()
                .show(fragmentManager, notification.notificationType.name)
        }
    }
}
