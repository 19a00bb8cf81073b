/*
 * Removes one driver-fleet push notification, matched by unique ID, from the stored notification
 * queue on the IO context. The queue is read, filtered in place and saved back, so the save must
 * follow the removal. Any error is logged as a warning and not rethrown.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ConsumeDriverFleetNotificationUseCase @Inject constructor(
    private val repository: FleetNotificationRepository,
    private val dispatcherProvider: CoroutineContextProvider,
    private val logger: DriverLogger,
) {

    suspend fun consumeNotification(uniqueID: String) {
        try {
            withContext(dispatcherProvider.ioContext) {
                // A failed or empty fetch becomes an empty queue, so the save then stores an empty
                // queue.
                val queue = repository.fetchNotificationQueue().dataOrNull ?:
                NotificationQueue(arrayListOf())

                queue.notifications.removeAll {
                    it is GeneralNotification.DriverFleetPush && it.uniqueId == uniqueID
                }
                repository.saveNotificationQueue(queue)
            }
        } catch (e: Throwable) {
            logger.warn(e, "ConsumeDriverFleetNotificationUseCase operation failed")
        }
    }
}
