/*
 * Bundles a dialog's notification type, its outcome and its extra data. DialogPushHandler uses the
 * type to choose a handler and takes the notification id from the extra data.
 */
package app.driver

import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.dialog.push.DialogExtraData

data class DialogResultData(
    val type: PushNotificationType,
    val result: DialogResult,
    val extraData: DialogExtraData
) {
    companion object {
        /** The argument name PushDialogResultListener builds a result with. */
        operator fun invoke(type: PushNotificationType, result: DialogResult, dialogExtraData: DialogExtraData) =
            DialogResultData(type, result, dialogExtraData)
    }
}
