/*
 * Requests proof for an order and stop from ProofGateway and turns the Result into a
 * ProofInternalResult. Failures become a mapped ProofApiState, while successes must match the stop
 * id and carry calledUserAt before becoming InternalCallUserSuccess.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlin.Result

class PickUpProofFetcher @Inject constructor(
    private val proofRepository: ProofGateway,
) {
    companion object {}

    /**
     * requestProof takes orderUuid first and stopId second, the reverse of this method's
     * parameters.
     */
    suspend fun fetchAndMapProof(stopId: String, orderUuid: String): ProofInternalResult {
        return mapProofResult(
            stopId = stopId,
            result = proofRepository.requestProof(orderUuid, stopId),
        )
    }

    private fun mapProofResult(
        stopId: String,
        result: Result<CalledUserResult>,
    ): ProofInternalResult {
        // fold is inline, so each return inside the lambdas exits mapProofResult directly and the
        // fold's own value is unused.
        result.fold(
            onFailure = { throwable ->
                return if (throwable is ApiException) {
                    // Only ApiException carries an errorCode; any other throwable is wrapped as
                    // is.
                    mapApiException(throwable)
                } else {
                    ProofApiState.FailureWithException(throwable)
                }
            },
            onSuccess = { proofResult ->
                if (stopId != proofResult.addressId) {
                    // A success for another stop, for example requested "S1" but addressId "S2",
                    // is reported as a lookup failure rather than a success.
                    return ProofLookupError.Failure(
                        IllegalStateException("stop id not match: $stopId, ${proofResult.addressId}"),
                    )
                }
                val calledUserAt = proofResult.calledUserAt
                    ?: return ProofLookupError.Failure(IllegalStateException("calledUserAt is null"))

                return InternalCallUserSuccess(stopId = stopId, calledUserAt = calledUserAt)
            },
        )
    }

    // Maps the server's proof error codes to their states.
    private fun mapApiException(e: ApiException): ProofApiError = when (e.errorCode) {
        // Any errorCode not listed keeps the original exception inside FailureWithException.
        10007 -> ProofApiState.ExpiredProof
        20033 -> ProofApiState.RejectedProof
        20034 -> ProofApiState.PendingProof
        else -> ProofApiState.FailureWithException(e)
    }
}
