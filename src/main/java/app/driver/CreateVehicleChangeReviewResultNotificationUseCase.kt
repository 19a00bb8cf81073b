/*
 * Builds one vehicle-change review result notification and stores it in the fleet notification
 * queue, replacing any earlier approved or rejected one. Review data comes from the payload when
 * present. Otherwise it is loaded from account info, the vehicle change reminder and the driver
 * verification, and a missing piece or a disabled reminder ends the call silently. The status
 * picks the approved or rejected dialog content, and its message template is filled with
 * String.format. Any exception or error thrown along the way is caught and logged rather than
 * propagated.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject

class CreateVehicleChangeReviewResultNotificationUseCase @Inject constructor(
    private val notificationRepository: FleetNotificationRepository,
    private val driverAccountRepository: app.driver.DriverAccountService,
    private val personalDetailRepository: app.driver.VehicleRepository,
    private val timeProvider: app.driver.TimeProvider,
    private val logger: Logger,
) {
    /**
     * Both dialog contents are supplied up front, but only the one matching the resolved status is
     * used.
     */
    data class ReviewNotificationPayload(
        val approvedContent: NotificationDialogContent,
        val rejectedContent: NotificationDialogContent,
        // Optional review data supplied by the caller; when null it is loaded remotely
        val data: NotificationData? = null,
    ) {
        data class NotificationData(
            val requestVehicleType: String?,
            val requestVehiclePlate: String?,
            val rejectReason: String?,
            val personalDetailInfoStatus: PersonalDetailInfo.Status,
        ) {
            companion object {
                /** The names VehicleChangeStatusPushHandler passes. */
                operator fun invoke(
                    requestVehicleType: String?,
                    requestVehiclePlate: String?,
                    rejectReason: String?,
                    status: PersonalDetailInfo.Status,
                ) = NotificationData(requestVehicleType, requestVehiclePlate, rejectReason, status)
            }
        }

        companion object {
            /** The names VehicleChangeStatusPushHandler passes. */
            operator fun invoke(
                approveDialogContent: NotificationDialogContent,
                rejectedDialogContent: NotificationDialogContent,
                data: NotificationData? = null,
            ) = ReviewNotificationPayload(approveDialogContent, rejectedDialogContent, data)
        }
    }

    suspend fun createNotification(payload: ReviewNotificationPayload) {
        try {
            val vehicleType: String?
            val vehiclePlate: String?
            val rejectReason: String?
            val status: PersonalDetailInfo.Status

            val data = payload.data
            // The reminder-enabled check runs only on this remote path; caller-supplied data skips
            // it.
            if (data == null) {
                // No data from the caller: resolve it from the account and verification services
                val accountInfo =
                    driverAccountRepository.fetchAccountInfo(forceRefresh = false).dataOrNull ?: return
                val driverId = accountInfo.driverId
                val vehicleChangeReminder =
                    personalDetailRepository.getVehicleChangeReminder(driverId).getOrNull() ?: return

                // Returns before the verification fetch, so a disabled review-result reminder
                // costs no further request.
                if (!vehicleChangeReminder.reviewResultReminder.isEnabled()) return

                val verification =
                    personalDetailRepository.getDriverVerification().getOrNull() ?: return

                status = verification.status
                rejectReason = verification.rejectReason
                vehicleType = verification.vehicleType ?: ""
                vehiclePlate = verification.vehiclePlate ?: ""
            } else {
                status = data.personalDetailInfoStatus
                rejectReason = data.rejectReason ?: ""
                vehicleType = data.requestVehicleType ?: ""
                vehiclePlate = data.requestVehiclePlate ?: ""
            }
            // The uptime in milliseconds as text serves as the id, e.g. 123456 becomes "123456".
            val orderUuid = timeProvider.uptimeMillis.toString()
            val notification = when (status) {
                PersonalDetailInfo.Status.APPROVED -> {
                    // The type fills the template's first placeholder and the plate the second,
                    // e.g. "Your %s (%s) was approved" with "Sedan" and "AB123" gives "Your Sedan
                    // (AB123) was approved".
                    val content = payload.approvedContent.copy(
                        message = String.format(
                            payload.approvedContent.messageTemplate,
                            vehicleType,
                            vehiclePlate,
                        )
                    )
                    GeneralNotification.VehicleChangeApproved(
                        content = content,
                        orderUuid = orderUuid,
                        differentiator = orderUuid + GeneralNotification.VehicleChangeApproved::class.java.name,
                        firstSeenMillis = timeProvider.uptimeMillis,
                    )
                }
                PersonalDetailInfo.Status.REJECTED -> {
                    // The rejected template takes a single argument, the reject reason.
                    val content = payload.rejectedContent.copy(
                        message = String.format(
                            payload.rejectedContent.messageTemplate,
                            rejectReason,
                        )
                    )
                    GeneralNotification.VehicleChangeRejected(
                        content = content,
                        orderUuid = orderUuid,
                        differentiator = orderUuid + GeneralNotification.VehicleChangeRejected::class.java.name,
                        firstSeenMillis = timeProvider.uptimeMillis,
                    )
                }
                // No result to announce yet, so nothing is built and the stored queue is left as
                // it was.
                PersonalDetailInfo.Status.PENDING_REVIEW,
                PersonalDetailInfo.Status.NO_CHANGE_RECORD -> return
            }
            // A missing queue is replaced by an empty one, so the first notification can still be
            // saved.
            val queue = notificationRepository.fetchNotificationQueue().dataOrNull
                ?: NotificationQueue(notifications = mutableListOf())

            // Dropping earlier review results first means the saved queue holds exactly one, the
            // new notification.
            queue.notifications.removeAll {
                it is GeneralNotification.VehicleChangeApproved ||
                it is GeneralNotification.VehicleChangeRejected
            }
            queue.notifications.add(notification)
            notificationRepository.saveNotificationQueue(queue)
        } catch (e: Throwable) {
            // Only the exception message is logged; the stack trace is not passed on.
            logger.error(
                "CreateVehicleChangeReviewResultNotificationUseCase",
                "Failed to create vehicle change review result notification ${e.message}"
            )
        }
    }
}
