/*
 * Turns AdRemoteApi.fetchAdIds into a CancelReasonResult, passing the ad id as its token: a
 * response with groups succeeds, a network error means unavailable, and anything else means empty.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject
import app.driver.CancelReasonRepository.CancelReasonResult

class RemoteAdStatusRepository @Inject constructor(
    private val remote: AdRemoteApi,
) : CancelReasonRepository {
    override suspend fun fetchCancelReasons(
        adId: String,
    ): CancelReasonResult {
        val result = remote.fetchAdIds(adId)
        val summary = result.getOrNull()
        // An empty groups list, including the default one, counts as no result and goes to the
        // failure branch.
        return if (summary != null && summary.groups.isNotEmpty()) {
            CancelReasonResult.CancelReasonSuccess(summary)
        } else {
            val error = result.exceptionOrNull()
            // Only a NetworkException counts as unavailable; any other error, or none, yields
            // CancelReasonEmpty.
            if (error is NetworkException) {
                CancelReasonResult.CancelReasonFailure.CancelReasonUnavailable
            } else {
                CancelReasonResult.CancelReasonFailure.CancelReasonEmpty
            }
        }
    }
}
