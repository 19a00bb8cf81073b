/*
 * Shows an AviraError notification as a dialog built from its content. The dialog uses the
 * content's title and message, one positive button labelled from a string resource, no close
 * button, and only the notification unique id as extra data. Other notification types return
 * early. A dialog already shown under the type's name is dismissed before the new one is shown
 * under that same name.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.AviraErrorExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.utils.toPushDialogBuilder
import javax.inject.Inject

class AviraErrorDialogHandler @Inject constructor(
    private val stringResolver: ResourceProvider
) : BaseDialogHandler() {

    override fun showNotification(
        manager: FragmentManager,
        generalNotification: GeneralNotification,
        iconIdMap: Map<String, Int>?
    ) {
        val notif = (generalNotification as? GeneralNotification.AviraError)
            ?: return

        manager.dismissByTag(notif.notificationType.name)

        notif.content
            .toPushDialogBuilder()
            .setTitle(notif.content.title)
            .setMessage(notif.content.message)
            .setPositiveButton(
                stringResolver.getFormattedString(
                    R.string.app_common_dialog_error_got_it
                )
            )
            .setIsShowCloseButton(false)
            .setDialogExtraData(
                AviraErrorExtraData(generalNotification.uniqueId)
            )
            .build()
            .show(manager, notif.notificationType.name)
    }
}
