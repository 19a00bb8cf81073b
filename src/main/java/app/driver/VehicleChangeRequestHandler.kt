package app.driver

import javax.inject.Inject

import com.garterio.app_common.tracking.sensor.VehicleEvents

/**
 * Handles the driver's answer to the vehicle change request dialogue:
 *
 * - **Timed out** — acknowledge the result for all drivers, track the reject
 *   dialogue event, then run the captcha check and open the ratings details.
 * - **Declined** / **Cancelled** — acknowledge the result for all drivers only.
 * - Any other result — no action.
 */
class VehicleChangeRequestHandler @Inject constructor(
    private val actionDispatcher: AcknowledgeVehicleChangeReviewResultUseCase,
    private val eventSink: EventSink,
    private val captchaHandler: VehicleChangeCaptchaHandler,
) : NotificationHandler {

    override suspend fun handle(dialogResult: DialogResultData) {
        // TimedOut is acknowledged here before the when, so acknowledgement happens even if the
        // captcha is later cancelled.
        if (
            dialogResult.result == DialogResult.TimedOut ||
            dialogResult.result == DialogResult.Declined ||
            dialogResult.result == DialogResult.Cancelled
        ) {
            actionDispatcher.acknowledge(AcknowledgeVehicleChangeReviewResultUseCase.ReviewTarget.AllDrivers)
        }
        // Only TimedOut falls through. Every other result, including Accepted and unknown results,
        // returns before tracking or the captcha check.
        when (dialogResult.result) {
            DialogResult.Accepted, DialogResult.Declined, DialogResult.Cancelled -> return
            DialogResult.TimedOut -> Unit
            else -> return
        }
        // The event is tracked before the captcha check because verifyAndNavigate suspends and may
        // end in a cancelled check with no navigation.
        eventSink.sendDescribedEvent(VehicleEvents.VehicleChangeRejectDialogue())
        captchaHandler.verifyAndNavigate()
    }
}
