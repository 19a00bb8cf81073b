package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.CancellationReceiveType
import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Use case for updating cancellation penalty notifications.
 * Handles removing or marking notifications as unseen based on penalty status.
 */
class CancellationPenaltyUseCase @Inject constructor(
    private val contextProvider: CoroutineContextProvider,
    private val notificationRepository: FleetNotificationRepository,
) : ConsumeCancellationPenaltyChangedNotificationUseCase {
    /**
     * Remove cancellation penalty notifications from the queue.
     */
    suspend fun removeCancellationPenaltyNotifications() {
        // Runs on the provider's context so the repository read and write share one dispatcher;
        // callers need not switch threads.
        withContext(contextProvider.coroutineContext) {
            // A failed or empty fetch leaves the stored queue untouched.
            val queue = notificationRepository.fetchNotificationQueue().dataOrNull
                ?: return@withContext
            queue.apply {
                notifications.removeAll { notification -> notification is GeneralNotification.CancellationPenaltyChanged }
            }

            // The queue is saved even when nothing was removed.
            notificationRepository.saveNotificationQueue(queue)
        }
    }

    /**
     * Update cancellation penalty status in notifications.
     * @param isPenalized true if penalized, false otherwise
     */
    suspend fun updateCancellationPenalty(isPenalized: Boolean) {
        withContext(contextProvider.coroutineContext) {
            // Not penalized clears every penalty notification instead of updating one.
            if (!isPenalized) {
                removeCancellationPenaltyNotifications()
            }
            else {
                val queue = notificationRepository.fetchNotificationQueue().dataOrNull
                    ?: return@withContext

                // Only the first penalty notification is marked unseen; any later ones keep their
                // receive type.
                val firstCancellationPenaltyNotification = queue.notifications.firstOrNull { it is GeneralNotification.CancellationPenaltyChanged }
                        as? GeneralNotification.CancellationPenaltyChanged
                firstCancellationPenaltyNotification?.receiveType = CancellationReceiveType.Foreground(hasShownDialog = false)

                // Saved even when no penalty notification exists.
                notificationRepository.saveNotificationQueue(queue)
            }
        }
    }
}
