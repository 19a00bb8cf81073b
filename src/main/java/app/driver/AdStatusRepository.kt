/*
 * Turns the service's order summary for an ad id into a CancelReasonResult: a summary with groups
 * succeeds, a network error means unavailable, and anything else means empty.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject
import app.driver.CancelReasonRepository.CancelReasonResult

class AdStatusRepository @Inject constructor(
    private val service: RideOrderActionService,
) : CancelReasonRepository {

    override suspend fun fetchCancelReasons(
        adId: String,
    ): CancelReasonResult {
        val result = service.fetchOrderSummary(adId)
        val summary = result.getOrNull()
        // A successful summary with no groups falls through to the failure branch, where
        // exceptionOrNull gives null.
        return if (summary != null && summary.groups.isNotEmpty()) {
            CancelReasonResult.CancelReasonSuccess(summary)
        } else {
            val error = result.exceptionOrNull()
            // Only a NetworkException counts as unavailable; any other error, or no error, yields
            // CancelReasonEmpty.
            if (error is NetworkException) {
                CancelReasonResult.CancelReasonFailure.CancelReasonUnavailable
            } else {
                CancelReasonResult.CancelReasonFailure.CancelReasonEmpty
            }
        }
    }
}
