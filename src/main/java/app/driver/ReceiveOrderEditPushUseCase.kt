package app.driver

import javax.inject.Inject

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent

class ReceiveOrderEditPushUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: Logger
) {

    companion object {
        private const val TAG = "ReceiveOrderEditPushNotificationUseCase"
    }

    suspend operator fun invoke(input: EditOrderInput) {
        try {
            val notificationQueue =
                notificationRepository.fetchNotificationQueue().dataOrNull ?: NotificationQueue(
                    arrayListOf()
                )
            if (!notificationQueue.notifications.any {
                    it is GeneralNotification.EditOrderPush && it.orderUuid == input.orderUuid
                }) {
                val dialogContent = NotificationDialogContent(
                    title = input.title,
                    content = input.content,
                    positiveButtonText = input.positiveButton,
                    negativeButtonText = input.negativeButton,
                    negativeButtonLogicUrlString = false,
                    dismissible = true,
                    isBackCancelable = true
                )
                val currentTimestamp = timeProvider.getUptimeMillis()
                val notification =
                    if (input.urgent) GeneralNotification.EditOrderPush.EditOrderByCs(
                        dialogContent = dialogContent,
                        uniqueIdentifier = currentTimestamp.toString() + input.orderUuid + GeneralNotification.EditOrderPush::class.java.name,
                        isFromCS = input.fromCs,
                        orderUuid = input.orderUuid,
                        timestamp = currentTimestamp
                    )
                    else GeneralNotification.EditOrderPush.EditOrderByUser(
                        dialogContent = dialogContent,
                        uniqueIdentifier = currentTimestamp.toString() + input.orderUuid + GeneralNotification.EditOrderPush::class.java.name,
                        isFromCS = input.fromCs,
                        orderUuid = input.orderUuid,
                        timestamp = currentTimestamp
                    )
                notificationQueue.notifications.add(notification)
                notificationRepository.saveNotificationQueue(notificationQueue)
            }
        } catch (e: Throwable) {
            logger.error(TAG, "Fail to receive order edit push notification ${e.message}")
        }
    }

    data class EditOrderInput(
        val title: String,
        val content: String,
        val positiveButton: String,
        val negativeButton: String,
        val orderUuid: String,
        val fromCs: Boolean,
        val urgent: Boolean,
    ) {
        /** The argument names the order-edit push handlers pass, in the order of the fields above. */
        companion object {
            /** OrderEditUpdatePushHandler's names; the flags first, as its arguments are all named. */
            operator fun invoke(
                isNotificationToBePosted: Boolean,
                shouldSendBreadcrumb: Boolean,
                notificationTitle: String,
                notificationContent: String,
                notificationAccept: String,
                notificationIgnore: String,
                orderUuid: String,
            ) = EditOrderInput(
                notificationTitle, notificationContent, notificationAccept, notificationIgnore, orderUuid,
                isNotificationToBePosted, shouldSendBreadcrumb
            )

            /** OrderEditedPushHandler's names. */
            operator fun invoke(
                title: String,
                content: String,
                btnPositive: String,
                btnNegative: String,
                orderCategory: String,
                fromCs: Boolean,
                urgent: Boolean,
            ) = EditOrderInput(title, content, btnPositive, btnNegative, orderCategory, fromCs, urgent)
        }
    }

    /** The call name OrderEditUpdatePushHandler uses. */
    suspend fun receiveOrderEditPush(input: EditOrderInput) = invoke(input)
}
