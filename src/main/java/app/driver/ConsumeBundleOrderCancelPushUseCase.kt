/*
 * Removes one notification, found by its unique id, from the stored fleet notification queue. It
 * turns polling off, reads the queue, drops the first match and saves the queue only if something
 * was removed. Any error is logged and swallowed.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import javax.inject.Inject

class ConsumeBundleOrderCancelPushUseCase @Inject constructor(
    private val queueRepository: FleetNotificationRepository,
    private val logger: Logger
) : ConsumeBundleOrderCancelPushNotificationUseCase {
    suspend fun consumeBundleOrderCancelPush(uniqueId: String?) {
        try {
            queueRepository.setPollingEnabled(false)
            val queue = queueRepository.fetchNotificationQueue().getOrNull() ?: NotificationQueue(ArrayList())
            val index = queue.notifications.indexOfFirst { it.uniqueId == uniqueId }
            // indexOfFirst gives -1 when no id matches, so an unknown id writes nothing back.
            if (index > -1) {
                queue.notifications.removeAt(index)
                queueRepository.saveNotificationQueue(queue)
            }
        } catch (e: Throwable) {
            logger.error("ConsumeBundleOrderCancelPushNotificationUseCase", "fail to consume bundle order cancel push ${e.message}")
        }
    }

    companion object
}
