/*
 * Reacts to how the user closed an order-cancel push dialog. For a timed-out, declined or
 * cancelled outcome it first marks the push notification consumed by its unique ID. Then, only
 * when the extra data is OrderCancelExtraData, a timed-out outcome opens order detail and every
 * other outcome ends here.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.OrderCancelExtraData
import javax.inject.Inject

internal class OrderCancelPushHandler @Inject constructor(
    private val notificationRepository: ConsumeOrderPushNotificationUseCase,
    private val orderDetailNavigator: OrderDetailNavigator,
) : NotificationHandler {
    override suspend fun handle(dialogResult: DialogResultData) {
        if (
            dialogResult.result == DialogResult.TimedOut || dialogResult.result == DialogResult.Declined
            || dialogResult.result == DialogResult.Cancelled
        ) {
            // Consumption runs before the type check below, so it happens even when the extra data
            // has another type.
            notificationRepository(
                ConsumeOrderPushNotificationUseCase.Input(uniqueID = dialogResult.extraData.notificationUniqueId)
            )
        }

        val orderCancelData = dialogResult.extraData as? OrderCancelExtraData ?: return
        when (dialogResult.result) {
            DialogResult.Accepted -> Unit
            DialogResult.Declined, DialogResult.Cancelled -> Unit
            DialogResult.Pending -> Unit
            DialogResult.TimedOut -> orderDetailNavigator.openOrderDetail(orderUUID = orderCancelData.orderUuid)
        }
    }
}
