/*
 * Records a bundle-order cancel push in the stored fleet notification queue. It loads the queue,
 * removes any earlier cancel entry for the same order id, appends a new entry built from the
 * arguments, and saves the queue back. Any throwable is logged and swallowed, so callers never see
 * a failure, and nothing is saved if an earlier step throws.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.global.driver.domain.notification.PushNotificationType

class ReceiveBundleOrderCancelNotificationUseCase @Inject constructor(
    private val notificationQueueRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: DriverLogger
) {
    suspend fun execute(
        args: BundleOrderCancelArgs
    ) {
        try {
            val notificationQueueResult =
                notificationQueueRepository.fetchNotificationQueue()
            // A failed or empty fetch falls back to a new empty queue, so the new notification is
            // still saved.
            val notificationQueue =
                notificationQueueResult.getDataOrNull() ?: NotificationQueue(ArrayList())

            // Drop any earlier cancel notification for the same order before adding the new one
            val bundleOrderCancelNotifications = notificationQueue.notifications
            // This is the queue's own list, so the removal edits it in place and reaches the save
            // below. Notifications of other types and for other orders are kept.
            bundleOrderCancelNotifications.removeIf { generalNotification: GeneralNotification ->
                generalNotification is GeneralNotification.BundleOrderCancelPush &&
                        generalNotification.bundleOrderUuid == args.orderId
            }

            val dialogContent = NotificationDialogContent(
                title = args.title,
                subtitle = args.subtitle,
                bundleId = args.bundleId,
                isRotateChevron = true,
                isHeaderButtonMode = true,
                isShowBadge = true,
                isVisibleFareTaxonomy = true
            )
            // The uniqueId joins message, order id and the type constant; message "m" and order
            // "o1" give "mo1" followed by the constant's string form.
            val notification =
                GeneralNotification.BundleOrderCancelPush(
                    content = dialogContent,
                    uniqueId = args.message + args.orderId +
                            PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL,
                    pushMessage = args.message,
                    dateTime = timeProvider.getUptimeMillis(),
                    bundleOrderUuid = args.orderId
                )
            notificationQueue.notifications.add(notification)

            notificationQueueRepository.saveNotificationQueue(notificationQueue)
        } catch (e: Throwable) {
            logger.error(
                tag = "ReceiveBundleOrderCancelNotificationUseCase",
                message = "Fail to receive bundle order cancel notification ${e.message}"
            )
        }
    }

    companion object

    data class BundleOrderCancelArgs(
        val title: String,
        val subtitle: String,
        val bundleId: String,
        val message: String,
        val orderId: String
    ) {
        /**
         * The names PooledBundleOrderCancelPushHandler passes, in the order of the fields above: the
         * button text is the bundle id field, the pooled order the message, the individual order
         * the order id.
         */
        companion object {
            /**
             * The message argument lands in subtitle. Because orderId gets the individual order,
             * the dedup and uniqueId key on it, while the pooled uuid becomes the push message
             * text.
             */
            operator fun invoke(
                title: String,
                message: String,
                positiveButtonText: String,
                pooledOrderUuid: String,
                individualOrderUuid: String,
            ) = BundleOrderCancelArgs(title, message, positiveButtonText, pooledOrderUuid, individualOrderUuid)
        }
    }
}
