/*
 * Queues an order-cancel dialog notification from a push, at most one per order UUID. invoke reads
 * the whole notification queue from the repository and checks it for an OrderCancelPush with the
 * same order UUID. Only if none is found does it append a new one and save the whole queue back.
 * Failures are logged, not thrown.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent

class ReceiveOrderCancelNotificationUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: Logger
) {

    companion object {
        private const val TAG = "ReceiveOrderCancelNotificationUseCase"

        /** The input under the names OrderCancelledPushHandler passes. */
        @Suppress("FunctionName")
        fun CancelOrderInput(
            notificationTitle: String,
            notificationContent: String,
            notificationAccept: String,
            notificationIgnore: String,
            orderUuid: String,
        ) = Input(notificationTitle, notificationContent, notificationAccept, notificationIgnore, orderUuid)
    }

    suspend operator fun invoke(input: Input) {
        try {
            // A null result from the fetch is treated as an empty queue, so the first notification
            // starts a new queue.
            val notificationQueue =
                notificationRepository.fetchNotificationQueue().dataOrNull ?: NotificationQueue(
                    arrayListOf()
                )
            // Duplicates are matched by order UUID only, so a second push for the same order is
            // dropped even if its text differs.
            if (!notificationQueue.notifications.any {
                    it is GeneralNotification.OrderCancelPush
                            && it.orderUuid == input.orderUUId
                }) {
                val dialogContent = NotificationDialogContent(
                    title = input.title,
                    content = input.content,
                    positiveButtonText = input.positiveButton,
                    positiveButtonLogicUrlString = true,
                    negativeButtonText = input.negtiveButton,
                    negativeButtonLogicUrlString = true,
                    dismissible = true,
                    isBackCancelable = true
                )
                // Uptime millis is used both as the timestamp and as the start of the unique
                // identifier; for example, 5000 and order abc give 5000abc followed by the class
                // name.
                val currentTimestamp = timeProvider.getUptimeMillis()
                val notification = GeneralNotification.OrderCancelPush(
                    dialogContent = dialogContent,
                    uniqueIdentifier = currentTimestamp.toString() + input.orderUUId + GeneralNotification.OrderCancelPush::class.java.name,
                    orderUuid = input.orderUUId,
                    timestamp = currentTimestamp
                )
                // The list is changed in place, and then the whole queue is saved in one call.
                notificationQueue.notifications.add(notification)
                notificationRepository.saveNotificationQueue(notificationQueue)
            }
        } catch (e: Throwable) {
            // Catching Throwable means a fetch or save error leaves only this log line, and the
            // notification is not queued.
            logger.error(TAG, "failed to receive order cancel notification ${e.message}")
        }
    }

    data class Input(
        val title: String,
        val content: String,
        val positiveButton: String,
        val negtiveButton: String,
        val orderUUId: String,
    )
}
