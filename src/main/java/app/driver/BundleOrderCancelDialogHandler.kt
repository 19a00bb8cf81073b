/*
 * Shows a bundle-order-cancel push as a dialog. Other notification types return early, and a
 * dialog already shown for this type is dismissed before the new one is shown.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.BundleOrderCancelExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.lib_common.dialog.push.PushDialogFragment
import javax.inject.Inject

class BundleOrderCancelDialogHandler @Inject constructor(
    private val stringResolver: ResourceProvider,
) : BaseDialogHandler() {

    override fun showNotification(
        manager: FragmentManager,
        generalNotification: GeneralNotification,
        iconIdMap: Map<String, Int>?
    ) {
        val bundleOrderCancelPush = generalNotification as? GeneralNotification.BundleOrderCancelPush
            ?: return
        manager.dismissByTag(generalNotification.notificationType.name)
        // The builder is not derived from the push content. Title and message are fixed string
        // resources, and only the button text comes from the push. Extra data carries the pooled
        // order uuid (taken from the push's orderUuid), the bundle order uuid and the notification
        // id.
        PushDialogFragment
            .Builder()
            .setMessage(stringResolver.getFormattedString(R.string.same_day_inactive_bundle_order_cancelled_dialog_content))
            .setTitle(stringResolver.getFormattedString(R.string.same_day_bundle_order_cancelled_dialog_title))
            .setPositiveButton(bundleOrderCancelPush.content.buttonText)
            .setDialogExtraData(
                BundleOrderCancelExtraData(
                    notificationUniqueId = generalNotification.uniqueId,
                    pooledOrderUuid = bundleOrderCancelPush.orderUuid,
                    bundleOrderUuid = bundleOrderCancelPush.bundleOrderUuid,
                )
            )
            .build()
            .show(manager, generalNotification.notificationType.toString())
    }
}
