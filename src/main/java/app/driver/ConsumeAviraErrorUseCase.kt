/*
 * Removes every Avira error notification whose unique ID matches the input from the stored
 * notification queue, then writes that same queue object back. Any exception is logged as a
 * warning and not rethrown, so callers never see a failure.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject

/**
 * Removes the matching Avira error notifications from the notification queue and saves the queue.
 */
class ConsumeAviraErrorUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val logger: Logger
) {
    data class AviraErrorInput(
        val notificationId: String
    ) {
        override fun toString(): String = "OOO0(OOoo=$notificationId)"
    }

    suspend operator fun invoke(input: AviraErrorInput) {
        try {
            // When the fetch yields no data, an empty queue is used, so an empty queue is still
            // saved.
            val queue = notificationRepository.fetchNotificationQueue().dataOrNull
                ?: NotificationQueue(notifications = mutableListOf())
            queue.notifications.removeIf {
                it is GeneralNotification.AviraError && it.uniqueId == input.notificationId
            }
            notificationRepository.saveNotificationQueue(queue)
        } catch (e: Throwable) {
            logger.warn(
                tag = "ConsumeAviraErrorUseCase",
                throwable = e,
                message = "Fail to consume avira error push notification"
            )
        }
    }

    companion object
}
