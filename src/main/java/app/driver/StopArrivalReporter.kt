package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import app.driver.ProofInternalResult as ArrivalResult
import app.driver.ProofApiError as ArrivalFailure
import app.driver.ProofRequestError as StopFailure

class StopArrivalReporter @Inject constructor(
    private val requester: ArrivalRequester,
) {

    suspend fun reportArrival(
        addressId: String,
        orderUuid: String
    ): ArrivalResult {
        // The address id is passed to the requester in the reverse argument order of this
        // function, which takes it first and the order uuid second.
        return handleArrival(requester.sendArrival(orderUuid, addressId), addressId)
    }

    private fun handleArrival(
        result: Result<StartLoadingResult>,
        addressId: String
    ): ArrivalResult {
        // A failed request is mapped to a failure result rather than rethrown; the inner return
        // leaves handleArrival directly, so the success checks below never run for a failure.
        return result.getOrElse { throwable ->
            return when (throwable) {
                is ApiException -> throwable.mapApiError()
                else -> StopFailure.Failure(throwable)
            }
        }.let { data ->
            when {
                // A response for a different stop than the one requested is treated as a failure,
                // not applied to this stop.
                addressId != data.addressId -> {
                    StopFailure.Failure(IllegalStateException("stop id not match: $addressId, ${data.addressId}"))
                }
                // Success requires an arrival time, since callers store it on the stop.
                data.arrivedAt == null -> {
                    StopFailure.Failure(IllegalStateException("arrivedAt is null"))
                }
                else -> StartLoadingSuccess(
                    stopId = addressId,
                    arrivedAt = data.arrivedAt,
                )
            }
        }
    }

    private fun ApiException.mapApiError(): ArrivalFailure {
        // Error codes not listed here fall through to ProofApiState.FailureWithException, which keeps the
        // original exception.
        return when(errorCode) {
            10007 -> ProofApiState.ExpiredProof
            10015 -> StopFailure.CustomError(message)
            20033 -> ProofApiState.RejectedProof
            20034 -> ProofApiState.PendingProof
            else -> ProofApiState.FailureWithException(this)
        }
    }

    companion object
}
