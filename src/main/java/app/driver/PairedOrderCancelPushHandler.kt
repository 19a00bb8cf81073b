/*
 * Handles the outcome of a paired-order-cancel push dialog. Unlike the other order handlers here,
 * it consumes the notification only on a Pending outcome. When PairedOrderCancelExtraData is
 * present, a timed-out outcome navigates to the ongoing order and a declined outcome navigates to
 * the cancelled order. Each navigation is followed by an analytics event, and any other outcome
 * does nothing.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.PairedOrderCancelExtraData
import app.driver.LongHaulOrderEvent as OrderPushEvent
import javax.inject.Inject

class PairedOrderCancelPushHandler @Inject constructor(
    private val notificationRepository: ConsumeOrderPushNotificationUseCase,
    private val eventBus: EventSink,
    private val pairedOrderActionHandler: RecordOrderNavigator,
) : NotificationHandler {
    override suspend fun handle(dialogResult: DialogResultData) {
        if (dialogResult.result == DialogResult.Pending) {
            notificationRepository(
                input = ConsumeOrderPushNotificationUseCase.Input(uniqueID = dialogResult.extraData.notificationUniqueId)
            )
        }

        val pairedOrderCancelData = dialogResult.extraData as? PairedOrderCancelExtraData ?: return
        when (dialogResult.result) {
            is DialogResult.TimedOut -> {
                // Navigation uses ongoingOrderUuid, while the event sent next records orderUuid,
                // so this branch involves two different IDs.
                pairedOrderActionHandler.navigateToRecordOrder(
                    orderSn = pairedOrderCancelData.ongoingOrderUuid,
                )
                eventBus.sendDescribedEvent(
                    OrderPushEvent.ViewOngoingOrderTapped(
                        orderId = pairedOrderCancelData.orderUuid,
                    )
                )
            }
            is DialogResult.Declined -> {
                // In the declined branch, orderUuid serves both as the navigation target and as
                // the event's order ID.
                pairedOrderActionHandler.navigateToRecordOrder(pairedOrderCancelData.orderUuid)
                eventBus.sendDescribedEvent(
                    OrderPushEvent.ViewCanceledOrderTapped(pairedOrderCancelData.orderUuid)
                )
            }
            else -> {
            }
        }
    }
}
