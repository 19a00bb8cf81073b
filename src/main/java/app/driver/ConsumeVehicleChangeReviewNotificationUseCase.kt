/*
 * Removes vehicle-change approved and rejected notifications from the stored notification queue
 * and saves the queue back. Any exception from fetching, filtering or saving is logged here and
 * never rethrown to the caller.
 */
package app.driver

import com.garterio.global.driver.domain.notification.GeneralNotification

import javax.inject.Inject

class ConsumeVehicleChangeReviewNotificationUseCase @Inject constructor(
    private val repository: FleetNotificationRepository,
    private val logger: Logger
) {
    suspend fun consume() {
        runCatching {
            val queue =
                repository.fetchNotificationQueue().getDataOrNull() ?: return@runCatching
            queue.notifications.removeAll {
                it is GeneralNotification.VehicleChangeApproved ||
                        it is GeneralNotification.VehicleChangeRejected
            }
            // The queue is saved even if nothing was removed.
            repository.saveNotificationQueue(queue)
        }.onFailure { e ->
            logger.error(
                TAG,
                "fail to consume the VC review result notification ${e.message}"
            )
        }
    }

    companion object {
        private const val TAG = "ConsumeVehicleChangeReviewResultNotificationUseCase"
    }
}
