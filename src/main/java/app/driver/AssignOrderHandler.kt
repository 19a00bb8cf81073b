/*
 * Handles the result of an order-assignment dialog. A timed-out, declined or cancelled result
 * marks the push notification consumed. A timeout with assignment data then opens the order detail
 * through OrderPushNavigator's location check.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.AssignOrderExtraData
import javax.inject.Inject

class AssignOrderHandler @Inject constructor(
    private val notificationRepository: ConsumeOrderPushNotificationUseCase,
    private val orderPushNavigator: OrderPushNavigator,
) : NotificationHandler {

    override suspend fun handle(resultData: DialogResultData) {
        if (resultData.result == DialogResult.TimedOut ||
            resultData.result == DialogResult.Declined ||
            resultData.result == DialogResult.Cancelled
        ) {
            notificationRepository(ConsumeOrderPushNotificationUseCase.Input(resultData.extraData.notificationUniqueId))
        }
        val extraData = resultData.extraData
        // Declined and Cancelled results stop after consuming; only TimedOut with
        // AssignOrderExtraData goes on to navigation.
        if (extraData is AssignOrderExtraData && resultData.result == DialogResult.TimedOut) {
            orderPushNavigator.checkLocationThenOpenDetail(extraData.orderUuid)
        }
    }
}
