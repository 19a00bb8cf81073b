/*
 * Handles the result of an order auto-complete dialog. Consuming the push and navigating to the
 * order detail hang on two different results, so a single result never does both.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.OrderAutoCompleteData
import javax.inject.Inject

class OrderAutoCompleteHandler @Inject constructor(
    private val notificationRepository: ConsumeOrderPushNotificationUseCase,
    private val orderDetailNavigator: OrderDetailNavigator,
) : NotificationHandler {
    override suspend fun handle(resultData: DialogResultData) {
        // Only Pending consumes the notification; a TimedOut result navigates without consuming
        // it.
        if (resultData.result == DialogResult.Pending) {
            notificationRepository(ConsumeOrderPushNotificationUseCase.Input(resultData.extraData.notificationUniqueId))
        }
        val extraData = resultData.extraData
        if (extraData is OrderAutoCompleteData && resultData.result == DialogResult.TimedOut) {
            orderDetailNavigator.navigateToOrderDetail(extraData.orderUuid)
        }
    }
}
