package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.app_common.R
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.VehicleChangeStatusUpdatePCData
import com.garterio.common_android.push.data.PushObject
import com.garterio.common_android.push.data.VehicleChangeStatusUpdate
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * Turns a vehicle change review push into either an in-app dialog payload or a system
 * notification, depending on whether the app is in the foreground.
 */
class VehicleChangeStatusPushHandler @Inject constructor(
    private val context: Context,
    private val dialogRepository: CreateVehicleChangeReviewResultNotificationUseCase,
    private val dispatchers: CoroutineContextProvider,
    @Named("GlobalScope") private val coroutineScope: CoroutineScope,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        // Pushes whose data is not a VehicleChangeStatusUpdate are ignored for every handle type.
        val vehicleChangeStatusUpdate =
            pushObject.data as? VehicleChangeStatusUpdate ?: return
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived -> {
                // Runs on the injected GlobalScope, so the work continues after this call returns
                // and is not tied to any screen lifecycle.
                coroutineScope.launch(dispatchers.coroutineContext) {
                    // Both dialog variants are built every time; the use case receives the status
                    // and both contents rather than this handler picking one.
                    val approvedDialog = buildApprovedDialogContent()
                    val rejectedDialog = buildRejectedDialogContent()

                    val requestVehicleType = vehicleChangeStatusUpdate.requestVehicleType
                    val requestVehiclePlate = vehicleChangeStatusUpdate.requestVehiclePlate
                    val rejectReason = vehicleChangeStatusUpdate.rejectReason
                    // The raw status value is mapped here so the use case gets a typed status
                    // instead of the push field.
                    val status = PersonalDetailInfo.Status.fromValue(vehicleChangeStatusUpdate.status)

                    val payload = CreateVehicleChangeReviewResultNotificationUseCase.ReviewNotificationPayload(
                        approveDialogContent = approvedDialog,
                        rejectedDialogContent = rejectedDialog,
                        data = CreateVehicleChangeReviewResultNotificationUseCase.ReviewNotificationPayload.NotificationData(
                            requestVehicleType = requestVehicleType,
                            requestVehiclePlate = requestVehiclePlate,
                            rejectReason = rejectReason,
                            status = status
                        )
                    )

                    dialogRepository.createNotification(payload)
                }
            }
            // Background pushes show a system notification only; no dialog payload is created on
            // this path.
            IPushHandler.HandleType.BackgroundReceived -> {
                navigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to VehicleChangeStatusUpdatePCData,
                            "push_tapped_data" to
                                    tappedEventHelper.createTappedEvent(pushObject, source)
                        )
                    )
                )
                // Posted after the notification is shown so listeners on this tag can refresh; the
                // empty string payload carries no data.
                EventBus.getDefault().post("", "push_vehicle_change_review_result_update")
            }
        }
    }

    /**
     * The approved dialog shows a read more section, so its secondary message must be set.
     */
    private fun buildApprovedDialogContent() = NotificationDialogContent(
        title = context.getString(R.string.vehicle_info_change_approved_dialog_title),
        message = context.getString(R.string.vehicle_info_change_approved_dialog_message),
        isDismissOnTouchOutside = true,
        buttonText = context.getString(R.string.vehicle_info_change_approval_dialog_got_it_button),
        isShowReadMore = true,
        readMoreMessage = context.getString(R.string.vehicle_info_change_approved_dialog_secondary_message),
        isDriverOnline = false,
        isPlaySoundIfForegrounded = true,
        isShowNotificationIfBackgrounded = true,
        shouldPersistNotification = false
    )

    /**
     * The rejected dialog hides read more, so its read more message is left empty.
     */
    private fun buildRejectedDialogContent() = NotificationDialogContent(
        title = context.getString(R.string.vehicle_info_change_rejected_dialog_title),
        message = context.getString(R.string.vehicle_info_change_rejected_dialog_message),
        isDismissOnTouchOutside = true,
        buttonText = context.getString(R.string.vehicle_info_change_rejected_dialog_action),
        isShowReadMore = false,
        readMoreMessage = "",
        isDriverOnline = false,
        isPlaySoundIfForegrounded = true,
        isShowNotificationIfBackgrounded = true,
        shouldPersistNotification = false
    )
}
