package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Use Case for processing incoming push notifications related to fleet status changes.
 * Packages the notification payload into a domain model and adds it to the stored queue.
 */
class ReceiveDriverFleetStatusNotificationUseCase @Inject constructor(
    private val fleetRepository: FleetNotificationRepository,
    private val sessionRepository: TimeProvider,
    private val dispatcherProvider: CoroutineContextProvider,
    private val logger: DriverLogger
) {

    /**
     * Raw push fields; requestId feeds both the duplicate check and the key.
     */
    data class FleetNotificationInput(
        val title: String,
        val message: String,
        val confirmText: String,
        val requestId: String
    )

    suspend fun execute(input: FleetNotificationInput) {
        /**
         * Any exception thrown inside, including from the repository calls, is caught here and
         * only logged, so callers never see a failure.
         */
        runCatching {
            // 1. Switch to IO context for fetching the queue
            withContext(dispatcherProvider.ioContext()) {
                // One uptime reading feeds both the key and the notification, so the two always
                // agree.
                val uptimeMillis = sessionRepository.getUptimeMillis()

                // 2. Build the dialog content and the notification
                val content = NotificationDialogContent(
                    title = input.title,
                    content = input.message,
                    confirmText = input.confirmText,
                    showCancelButton = false,
                    showIsNotNotPaidSwitch = true
                )

                // The key joins uptime, request id and class name; for example uptime 5000 with
                // request "r1" gives "5000r1" followed by the class name.
                val orderUuid = "${uptimeMillis}${input.requestId}${GeneralNotification.DriverFleetPush::class.java.name}"
                val workOrderNotification = GeneralNotification.DriverFleetPush(
                    content = content,
                    requestId = input.requestId,
                    orderUuid = orderUuid,
                    uptimeMillis = uptimeMillis
                )

                // 3. Fetch the existing queue or create a new one
                val queue = fleetRepository.fetchNotificationQueue().getOrNull() ?: NotificationQueue(
                    notifications = mutableListOf()
                )

                // 4. Check if a similar notification already exists before adding it
                queue.notifications
                    .filterIsInstance<GeneralNotification.DriverFleetPush>()
                    .find { it.orderUuid == input.requestId }
                    ?: run {
                        // 5. Remove any old fleet push notifications before adding the new one
                        queue.notifications.removeAll { it is GeneralNotification.DriverFleetPush }

                        // 6. Add the new one and save the updated queue
                        queue.notifications.add(workOrderNotification)
                        // Saving happens only when no match was found; if fetching failed, the
                        // fresh queue written here replaces whatever was stored.
                        fleetRepository.saveNotificationQueue(queue)
                    }
            }
        }.onFailure {
            // 7. Log any exceptions that occur during the process
            logger.warn(it, "ReceiveDriverFleetStatusNotificationUseCase operation failed")
        }
    }
}
