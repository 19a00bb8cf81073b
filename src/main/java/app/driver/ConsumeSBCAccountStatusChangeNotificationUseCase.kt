/*
 * Strips SBC account status change notifications from the stored notification queue and saves it
 * back, with any failure logged instead of thrown.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject

/**
 * Use case for consuming SBC account status change notifications.
 */
class   ConsumeSBCAccountStatusChangeNotificationUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val logger: Logger,
) {
    /**
     * Consume SBC account status change notification from the queue.
     */
    suspend fun consumeSbcStatusChange() {
        // Any exception from fetching, filtering or saving ends here and is only logged under TAG,
        // so callers never see it.
        runCatching {
            // With no fetched data, an empty queue is used, and that empty queue still gets saved
            // below.
            val queue = notificationRepository.fetchNotificationQueue().dataOrNull
                ?: NotificationQueue(notifications = mutableListOf())

            queue.apply {
                // Every matching entry is removed, not just the first; other notifications keep
                // their order.
                notifications.removeAll { notification -> notification is GeneralNotification.SBCAccountStatusChanged }
            }
            notificationRepository.saveNotificationQueue(queue)

        }.onFailure { error ->
            logger.error(
                TAG,
                "Failed to consume SBC status change notification ${error.message}"
            )
        }
    }

    /** The call form AccountStatusPushHandler uses, as consumeSbcStatusChange(). */
    suspend operator fun invoke() = consumeSbcStatusChange()

    companion object {
        // Log tag for the failure message above.
        private const val TAG = "ConsumeSBCAccountStatusChangeNotificationUseCase"
    }
}
