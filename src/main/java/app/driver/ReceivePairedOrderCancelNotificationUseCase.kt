/*
 * Adds a paired-order cancel dialog to the stored fleet notification queue, unless an
 * OrderCancelPush for the same order is already queued. The queue is read, changed in place and
 * saved back. The new entry replaces every earlier PairedOrderCancelPush, so after a successful
 * call only this one of that kind remains. Any error is logged and swallowed.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject

class ReceivePairedOrderCancelNotificationUseCase @Inject constructor(
    private val queueRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: Logger
) {
    suspend fun receivePairedOrderCancel(input: Input) {
        try {
            // A failed fetch becomes an empty queue, so the later save can overwrite whatever the
            // stored queue held.
            val queue = queueRepository.fetchNotificationQueue().getOrNull() ?: NotificationQueue(ArrayList())
            // Nothing is queued when a regular cancel push for the same order is already pending
            val isExistingPushCancelPush = queue.getNotifications().any {
                it is GeneralNotification.OrderCancelPush && it.orderUuid == input.orderUUId
            }
            if (!isExistingPushCancelPush) {
                val dialogContent = NotificationDialogContent(
                    title = input.title,
                    body = input.content,
                    positiveButtonText = input.positiveButton,
                    isPositiveClickable = true,
                    negativeButtonText = input.negativeButton,
                    isNegativeClickable = true,
                    canclable = true,
                    closeable = true,
                )
                val receivedAt = timeProvider.currentTimeMillis()
                // The receive time, order uuid and class name are joined with no separator;
                // receivedAt 5000 and order "abc" give "5000abc" followed by the full class name.
                val uniqueId =
                    "$receivedAt${input.orderUUId}${GeneralNotification.PairedOrderCancelPush::class.java.name}"
                // The ongoing order's uuid is stored as pairedOrderUUId, and the same receivedAt
                // serves as the arrival time.
                val newPush = GeneralNotification.PairedOrderCancelPush(
                    dialogContent,
                    uniqueId,
                    pairedOrderUUId = input.ongoingOrderUUId,
                    orderUUId = input.orderUUId,
                    arrivalMillisecond = receivedAt
                )
                // Earlier paired cancels for every order are dropped, not only this order's,
                // before the new one is appended at the end.
                queue.getNotifications().removeAll { it is GeneralNotification.PairedOrderCancelPush }
                queue.getNotifications().add(newPush)
                queueRepository.saveNotificationQueue(queue)
            }
        } catch (e: Throwable) {
            logger.error("ReceivePairedOrderCancelNotificationUseCase", "fail to receive paired order cancel notification ${e.message}")
        }
    }

    companion object

    data class Input(
        val title: String,
        val content: String,
        val positiveButton: String,
        val negativeButton: String,
        val orderUUId: String,
        val ongoingOrderUUId: String,
    )
}
