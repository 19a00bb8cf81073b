/*
 * Turns an order-assignment push into a dialog notification added to the stored fleet notification
 * queue. invoke loads the queue, returns early for orders already cancelled, builds an
 * AssignOrderPush stamped with the uptime value, and saves the whole queue back. Any failure is
 * only logged.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.GeneralNotification.AssignOrderPush
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject

class ReceiveAssignOrderNotificationUseCase @Inject constructor(
    private val queueRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: Logger,
) {

    suspend operator fun invoke(input: Input) {
        try {
            // When the fetch returns no data, an empty queue is used, so the save writes a queue
            // holding only this notification.
            val queue =
                queueRepository.fetchNotificationQueue().getDataOrNull() ?: NotificationQueue(ArrayList())
            val content = NotificationDialogContent(
                title = input.title,
                message = input.content,
                positiveButtonText = input.positiveButton,
                positiveButtonEnabled = true,
                negativeButtonText = input.negtiveButton,
                negativeButtonEnabled = true,
                autoDismiss = true,
                autoWindowToFront = true
            )
            // An order that has already been cancelled gets no assign notification.
            if (queue.notifications.any { it is GeneralNotification.OrderCancelPush && it.orderUuid == input.orderUUId }) {
                return
            }
            val uptime = timeProvider.getUptimeMillis()
            // Example: uptime 5000 and order "A1" give "5000A1" followed by the class's fully
            // qualified name.
            val uuid =
                uptime.toString() + input.orderUUId + AssignOrderPush::class.java.name
            val notification = AssignOrderPush(
                content,
                uuid,
                input.orderUUId,
                uptime
            )
            // There is no check for an earlier assign entry for the same order, so a repeated push
            // adds a second entry.
            queue.notifications.add(notification)
            queueRepository.saveNotificationQueue(queue)
        } catch (error: Throwable) {
            // The caller gets no exception, only this warning.
            logger.warn(
                TAG,
                "Failed to receive assign order notification ${error.message}"
            )
        }
    }

    data class Input(
        val title: String,
        val content: String,
        val positiveButton: String,
        val negtiveButton: String,
        val orderUUId: String
    )

    companion object {
        private const val TAG = "ReceiveAssignOrderNotificationUseCase"

    }

}
