/*
 * Clears a vehicle change review result reminder by calling submitVehicleUpdate with -1 and false
 * for one driver id, taken from the input or else from non-forced account info. Failures are
 * logged, not rethrown.
 */
package app.driver

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import javax.inject.Inject

class ClearVehicleChangeReviewResultReminderUseCase @Inject constructor(
    private val driverAccountRepository: DriverAccountService,
    private val reviewResultRepository: VehicleRepository,
    private val logger: Logger,
) {

    data class Input(
        val driverId: Int?,
    )

    suspend fun clearReminder(input: Input) {
        runCatching {
            // If both sources yield no id, this return exits clearReminder itself, since
            // runCatching's lambda is inline, so nothing is submitted.
            val driverId = input.driverId
                ?: driverAccountRepository.fetchAccountInfo(forceRefresh = false)
                    .getDataOrNull()
                    ?.driverId
                ?: return

            reviewResultRepository.submitVehicleUpdate(driverId, -1, false)
        }.onFailure { throwable ->
            logger.error(
                tag = "ClearVehicleChangeReviewResultReminderUseCase",
                message = "Failed to clear vehicle change review result remainder " + throwable.message,
            )
        }
    }

    companion object
}
