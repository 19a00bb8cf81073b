/*
 * Turns the driver's pending-order penalties into a cancellation-penalty notification and appends
 * it to a stored notification queue. Each notify call fetches the pending order, reduces its
 * penalties to a CancelPenaltyResult, and builds a CancellationPenaltyChanged with penalty flags,
 * end time and receive type. It then clears earlier penalty notifications through the use case and
 * routes by receive type. Background notifications are queued only when penalized; foreground ones
 * are always queued. findPendingPenaltyChange reads the same queue back.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.CancellationReceiveType
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject

class CancelPenaltyNotifier @Inject constructor(
    private val fleetNotificationRepository: FleetNotificationRepository,
    private val pendingOrderService: PendingOrderProvider,
    private val timeProvider: TimeProvider,
    private val cancellationPenaltyUseCase: CancellationPenaltyUseCase,
    private val logger: Logger,
) {

    companion object {
        /**
         * Penalty type matched in fetchCancelPenalty; only the first penalty with this type is
         * considered.
         */
        private const val CANCELLATION_REASON_VERSION = "CANCEL_ORDER_PENALTY"
    }

    /**
     * Outcome of fetchCancelPenalty; endTime becomes the notification's endTime, and
     * fetchCancelPenalty never passes null here, falling back to 0.
     */
    sealed class CancelPenaltyResult {
        object NoCancelPenalty : CancelPenaltyResult()
        data class CancelPenaltyWithOrder(val endTime: Long?) : CancelPenaltyResult()
        data class CancelPenaltyWithoutOrder(val endTime: Long?) : CancelPenaltyResult()
    }

    suspend fun notifyBackground(orderUuid: String) {
        notifyInternal(orderUuid = orderUuid, isBackground = true)
    }

    suspend fun notifyForeground(orderUuid: String) {
        notifyInternal(orderUuid = orderUuid, isBackground = false)
    }

    suspend fun notifyBackgroundDefault() {
        notifyInternal(orderUuid = "", isBackground = true)
    }

    private suspend fun notifyInternal(orderUuid: String, isBackground: Boolean) {
        // Foreground is always built with false on this path, so that flag never varies between
        // calls.
        val receiveType = if (isBackground) CancellationReceiveType.Background else CancellationReceiveType.Foreground(false)
        // The pending order is fetched on every call regardless of orderUuid; the uuid only labels
        // the notification.
        val pendingOrder: CancelPenaltyResult = fetchCancelPenalty()

        val notification: GeneralNotification.CancellationPenaltyChanged? = when (pendingOrder) {
            is CancelPenaltyResult.CancelPenaltyWithOrder -> {
                // notificationId joins the current millis, orderUuid and class name, so a clock of
                // 5000 and uuid "abc" give "5000abc" followed by the class name.
                GeneralNotification.CancellationPenaltyChanged(
                    content = NotificationDialogContent(),
                    orderUuid = orderUuid,
                    notificationId = timeProvider.currentTimeMillis.toString() + orderUuid + GeneralNotification.CancellationPenaltyChanged::class.java.name,
                    createdTime = timeProvider.currentTimeMillis,
                    endTime = pendingOrder.endTime,
                    isPenalized = true,
                    hasOngoingOrder = true,
                    receiveType = receiveType,
                )
            }

            is CancelPenaltyResult.CancelPenaltyWithoutOrder -> {
                // Same shape as the ongoing-order case except hasOngoingOrder is false.
                GeneralNotification.CancellationPenaltyChanged(
                    content = NotificationDialogContent(),
                    orderUuid = orderUuid,
                    notificationId = timeProvider.currentTimeMillis.toString() + orderUuid + GeneralNotification.CancellationPenaltyChanged::class.java.name,
                    createdTime = timeProvider.currentTimeMillis,
                    endTime = pendingOrder.endTime,
                    isPenalized = true,
                    hasOngoingOrder = false,
                    receiveType = receiveType,
                )
            }

            else -> GeneralNotification.CancellationPenaltyChanged(
                content = NotificationDialogContent(),
                orderUuid = orderUuid,
                notificationId = timeProvider.currentTimeMillis.toString() + orderUuid + GeneralNotification.CancellationPenaltyChanged::class.java.name,
                createdTime = timeProvider.currentTimeMillis,
                endTime = null,
                isPenalized = false,
                hasOngoingOrder = false,
                receiveType = receiveType,
            )
        }

        if (notification == null) return

        // Clear existing penalty notifications before processing the new one
        cancellationPenaltyUseCase.removeCancellationPenaltyNotifications()

        // The receive type set above decides the queueing rule: a background call with no penalty
        // is dropped, while a foreground one still queues a non-penalized change.
        when (notification.receiveType) {
            is CancellationReceiveType.Background -> enqueueDialogChangeIfDisplayable(notification)
            is CancellationReceiveType.Foreground -> enqueueChange(notification)
        }
    }

    private suspend fun fetchCancelPenalty(): CancelPenaltyResult {
        // A failed fetch is logged and then treated like an order with no matching penalty,
        // yielding NoCancelPenalty.
        val result = pendingOrderService.fetchPendingOrder()

        result.exceptionOrNull()?.let { exception ->
            logger.reportError(exception)
        }

        val orderCancellationV3 = result.getOrNull()

        // No order, null penalties or no penalty of the matching type all end here with
        // NoCancelPenalty.
        val cancelPenalty = orderCancellationV3?.penalties?.find { penalty ->
            penalty.type == CANCELLATION_REASON_VERSION
        } ?: return CancelPenaltyResult.NoCancelPenalty

        // A matching penalty without attributes still counts as a penalty without an ongoing order
        val attributes = cancelPenalty.attributes

        // Only an explicit true counts as ongoing; with hasOngoingOrder true and resumeTimestamp
        // null the result is CancelPenaltyWithOrder(0), and with attributes null it is
        // CancelPenaltyWithoutOrder(0).
        return if (attributes?.hasOngoingOrder == true) {
            CancelPenaltyResult.CancelPenaltyWithOrder(attributes.resumeTimestamp ?: 0L)
        } else {
            CancelPenaltyResult.CancelPenaltyWithoutOrder(attributes?.resumeTimestamp ?: 0L)
        }
    }

    /**
     * Appends the notification to the stored queue only when it reports a penalty, otherwise
     * returns without touching the queue.
     */
    private suspend fun enqueueDialogChangeIfDisplayable(notification: GeneralNotification.CancellationPenaltyChanged) {
        if (!notification.isPenalized) {
            return
        }
        // When the repository has no queue data, a new empty queue is started and saved with just
        // this notification.
        val queue = fleetNotificationRepository.fetchNotificationQueue().getDataOrNull() ?: NotificationQueue(mutableListOf())
        queue.notifications.add(notification)
        fleetNotificationRepository.saveNotificationQueue(queue)
    }

    /**
     * Enqueues the notification whether or not a penalty applies.
     */
    private suspend fun enqueueChange(notification: GeneralNotification.CancellationPenaltyChanged) {
        // Read, append and save run in sequence, so the saved queue is the fetched one plus this
        // notification at the end.
        val queue = fleetNotificationRepository.fetchNotificationQueue().getDataOrNull() ?: NotificationQueue(mutableListOf())
        queue.notifications.add(notification)
        fleetNotificationRepository.saveNotificationQueue(queue)
    }

    /**
     * Returns the first queued cancellation penalty notification, if any.
     */
    suspend fun findPendingPenaltyChange(): GeneralNotification.CancellationPenaltyChanged? {
        // Check if there's a pending notification first
        val queue = fleetNotificationRepository.fetchNotificationQueue().getDataOrNull() ?: NotificationQueue(mutableListOf())
        // An empty or missing queue returns null before searching.
        if (queue.notifications.isEmpty()) return null

        // Search for cancellation penalty changed notification
        return queue.notifications.find { notification ->
            notification is GeneralNotification.CancellationPenaltyChanged
        } as? GeneralNotification.CancellationPenaltyChanged
    }
}
