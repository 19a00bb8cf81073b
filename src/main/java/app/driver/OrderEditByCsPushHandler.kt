/*
 * Handles the outcome of an order-edit-by-CS push dialog. A timed-out, declined or cancelled
 * outcome consumes the notification by its unique ID. A timed-out outcome with
 * OrderEditByCsExtraData then opens order detail through OrderDetailLocationNavigator, so the
 * screen opens only after the location check passes.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.OrderEditByCsExtraData
import javax.inject.Inject

class OrderEditByCsPushHandler @Inject constructor(
    private val notificationRepository: ConsumeOrderPushNotificationUseCase,
    private val orderDetailLocationNavigator: OrderDetailLocationNavigator,
) : NotificationHandler {

    override suspend fun handle(dialogResult: DialogResultData) {
        if (
            dialogResult.result == DialogResult.TimedOut || dialogResult.result == DialogResult.Declined
            || dialogResult.result == DialogResult.Cancelled
        ) {
            notificationRepository(
                input = ConsumeOrderPushNotificationUseCase.Input(uniqueID = dialogResult.extraData.notificationUniqueId)
            )
        }

        // If the extra data has another type, the method returns here, possibly after the
        // notification was already consumed above.
        val orderEditByCsData = dialogResult.extraData as? OrderEditByCsExtraData ?: return
        when (dialogResult.result) {
            is DialogResult.Accepted -> Unit
            is DialogResult.Declined, is DialogResult.Cancelled -> Unit
            is DialogResult.Pending -> Unit
            is DialogResult.TimedOut -> orderDetailLocationNavigator.openOrderDetailWithLocationCheck(
                orderUUID = orderEditByCsData.orderUuid,
            )
        }
    }
}
