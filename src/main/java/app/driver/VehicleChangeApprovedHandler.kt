package app.driver

import javax.inject.Inject

import com.garterio.app_common.tracking.sensor.VehicleEvents

/**
 * Handles the driver's answer to the vehicle change approved dialogue:
 *
 * - **Timed out** — acknowledge the result for all drivers and track Dismiss.
 * - **Declined** — acknowledge the result for all drivers, track View details
 *   and open the driver ratings details screen.
 * - **Cancelled** — acknowledge the result for all drivers and track Dismiss.
 * - **Accepted** and any other result — no action.
 */
class VehicleChangeApprovedHandler @Inject constructor(
    private val actionDispatcher: AcknowledgeVehicleChangeReviewResultUseCase,
    private val eventSink: EventSink,
    private val navigator: DriverRatingsNavigator,
) : NotificationHandler {

    /**
     * Acknowledgement runs before any tracking or navigation, so the review result is recorded
     * even if the ratings screen never opens.
     */
    override suspend fun handle(dialogResult: DialogResultData) {
        if (
            dialogResult.result == DialogResult.TimedOut ||
            dialogResult.result == DialogResult.Declined ||
            dialogResult.result == DialogResult.Cancelled
        ) {
            // Accepted never reaches this call, so an accepted dialogue leaves the review result
            // unacknowledged.
            actionDispatcher.acknowledge(AcknowledgeVehicleChangeReviewResultUseCase.ReviewTarget.AllDrivers)
        }

        // Cancelled and TimedOut send the same Dismiss event, so analytics cannot tell a manual
        // dismissal from a timeout.
        when (dialogResult.result) {
            DialogResult.Accepted    -> Unit
            DialogResult.Cancelled   -> {
                val action = VehicleEvents.VehicleChangeApprovedDialogue.Action.DISMISS
                eventSink.sendDescribedEvent(VehicleEvents.VehicleChangeApprovedDialogue(action))
            }
            DialogResult.TimedOut    -> {
                val action = VehicleEvents.VehicleChangeApprovedDialogue.Action.DISMISS
                eventSink.sendDescribedEvent(VehicleEvents.VehicleChangeApprovedDialogue(action))
            }
            // Declined is the only result that navigates. The event is sent first, so it is
            // tracked even if opening the screen fails.
            DialogResult.Declined    -> {
                val action = VehicleEvents.VehicleChangeApprovedDialogue.Action.VIEW_DETAILS
                eventSink.sendDescribedEvent(VehicleEvents.VehicleChangeApprovedDialogue(action))
                navigator.navigateToRatings()
            }
            else                     -> Unit
        }
    }
}
