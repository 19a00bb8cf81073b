package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject

/**
 * Use case for adding order auto-complete notifications to the notification queue.
 * Checks if an OrderCancelPush notification for the same order exists before adding.
 */
class AddOrderAutoCompleteNotificationUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
) {
    /**
     * Add an order auto-complete notification to the queue if no OrderCancelPush for the same order exists.
     * @param input Order auto-complete parameters
     */
    suspend fun addOrderAutoCompleteNotification(input: Input) {
        val queue = notificationRepository.fetchNotificationQueue().dataOrNull
            ?: NotificationQueue(notifications = mutableListOf())
        // A cancel push for the same order suppresses the auto-complete entirely, so a cancelled
        // order is never reported as completed.
        if (queue.notifications.any { it is GeneralNotification.OrderCancelPush && it.orderUuid == input.orderUuid }) return
        // Uptime millis is used for both the id and the timestamp, so they stay consistent but
        // reset on reboot.
        val currentTime = timeProvider.uptimeMillis
        queue.apply {
            // No duplicate check on auto-complete itself; repeated calls for one order add several
            // entries.
            notifications.add(
                GeneralNotification.OrderAutoComplete(
                    content = NotificationDialogContent(),
                    uniqueId = currentTime.toString() + input.orderUuid + GeneralNotification.OrderAutoComplete::class.java.name,
                    orderDisplayId = input.orderDisplayId,
                    orderUuid = input.orderUuid,
                    receivedLocalTimeStamp = currentTime
                )
            )
        }

        // Saved only when a notification was added, because the early return skips it.
        notificationRepository.saveNotificationQueue(queue)
    }

    /** The use case as NewOrderAutoCompletePushHandler calls it. */
    suspend operator fun invoke(input: Input) = addOrderAutoCompleteNotification(input)

    /**
     * Input parameters for order auto-complete notification.
     */
    data class Input(
        val orderDisplayId: String,
        val orderUuid: String
    )
}
