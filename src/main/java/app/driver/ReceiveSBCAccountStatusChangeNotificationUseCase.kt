/*
 * Replaces any queued SBC account status notification with a new one built from the given text and
 * operation uuid. It builds the notification first, then fetches the queue, using an empty one on
 * failure. It clears older entries of that type, appends the new one and saves. Unlike the
 * paired-order flow, no existing entry stops the write. Any error is logged and swallowed.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject

class ReceiveSBCAccountStatusChangeNotificationUseCase @Inject constructor(
    private val queueRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: Logger
) {
    suspend fun receiveSbcAccountStatusChange(input: Input) {
        try {
            // One timestamp is both the id prefix and the arrival time; now 5000 with operation
            // "op1" gives the id "5000op1" plus the class name.
            val now = timeProvider.currentTimeMillis()
            // Only a positive button is given, marked not clickable. The dialog is closeable, and
            // the other dialog fields keep their defaults.
            val notification = GeneralNotification.SBCAccountStatusChanged(
                content = NotificationDialogContent(
                    title = input.title,
                    body = input.content,
                    positiveButtonText = input.positiveButton,
                    isPositiveClickable = false,
                    closeable = true,
                ),
                operationUUId = input.operationUUID,
                uniqueId = "$now${input.operationUUID}${GeneralNotification.SBCAccountStatusChanged::class.java.name}",
                arrivalMillisecond = now,
            )
            val queue = queueRepository.fetchNotificationQueue().getOrNull() ?: NotificationQueue(ArrayList())
            // Every earlier SBCAccountStatusChanged is removed, whatever its operation, so the new
            // entry is the only one of its type.
            queue.getNotifications().removeAll { it is GeneralNotification.SBCAccountStatusChanged }
            queue.getNotifications().add(notification)
            queueRepository.saveNotificationQueue(queue)
        } catch (e: Throwable) {
            logger.error("ReceiveSBCAccountStatusChangeNotificationUseCase", "Failed to received SBC notification ${e.message}")
        }
    }

    /** The call form AccountStatusPushHandler uses. */
    suspend operator fun invoke(input: SBCAccountStatusChangeInput) =
        receiveSbcAccountStatusChange(Input(input.title, input.content, input.buttonText, input.seqId))

    /** The input under the name and fields AccountStatusPushHandler passes: seqId is the operation's uuid. */
    class SBCAccountStatusChangeInput(
        val title: String,
        val content: String,
        val buttonText: String,
        val seqId: String,
    )

    companion object

    data class Input(
        val title: String,
        val content: String,
        val positiveButton: String,
        val operationUUID: String,
    )
}
