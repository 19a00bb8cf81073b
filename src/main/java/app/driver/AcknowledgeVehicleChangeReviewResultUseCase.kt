/*
 * Acknowledges a vehicle change review result by first calling consume() on the notification use
 * case, then asking the reminder use case to clear the reminder. Any exception from either step is
 * caught and logged, so callers never see it; if consume() throws, clearing is skipped.
 */
package app.driver

import javax.inject.Inject

class AcknowledgeVehicleChangeReviewResultUseCase @Inject constructor(
    private val reviewResultRepository: ConsumeVehicleChangeReviewNotificationUseCase,
    private val reminderUseCase: ClearVehicleChangeReviewResultReminderUseCase,
    private val logger: Logger,
) {

    sealed class ReviewTarget {
        object AllDrivers : ReviewTarget()
        data class SpecificDriver(val driverId: Int) : ReviewTarget()
    }

    suspend fun acknowledge(target: ReviewTarget) {
        runCatching {
            reviewResultRepository.consume()
            reminderUseCase.clearReminder(
                ClearVehicleChangeReviewResultReminderUseCase.Input(
                    driverId = when (target) {
                        // AllDrivers maps to a null driverId, which makes the reminder use case
                        // fall back to the current account's driver id.
                        ReviewTarget.AllDrivers -> null
                        is ReviewTarget.SpecificDriver -> target.driverId
                    },
                )
            )
        }.onFailure {
            logger.error(
                tag = "AcknowledgeVehicleChangeReviewResultUseCase",
                message = "Failed to acknowledge vehicle change review result " + it.message,
            )
        }
    }

    companion object
}
