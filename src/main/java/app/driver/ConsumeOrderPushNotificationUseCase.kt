/*
 * Clears the order-push pending flag, then removes the first queued notification whose unique ID
 * equals the input. The flag is cleared before the queue is read, so it is reset even when nothing
 * matches. Errors are logged with only their message.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import javax.inject.Inject

/**
 * Removes the first notification with the given unique ID from the notification queue
 * and saves the queue if one was removed.
 */
class ConsumeOrderPushNotificationUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val logger: Logger
) {
    data class Input(
        val uniqueID: String?
    )

    suspend operator fun invoke(input: Input) {
        try {
            notificationRepository.setOrderPushPending(false)
            val queue = notificationRepository.fetchNotificationQueue().dataOrNull
                ?: NotificationQueue(notifications = mutableListOf())
            val index = queue.notifications.indexOfFirst { it.uniqueId == input.uniqueID }
            // indexOfFirst returns -1 when no ID matches, so the queue is saved only after an
            // actual removal.
            if (index > -1) {
                queue.notifications.removeAt(index)
                notificationRepository.saveNotificationQueue(queue)
            }
        } catch (e: Throwable) {
            logger.error(
                tag = "ConsumeOrderPushNotificationUseCase",
                message = "Failed to consume order push ${e.message}"
            )
        }
    }

    companion object
}
