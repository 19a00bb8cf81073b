/*
 * Checks in at a stop through CheckInRequester and reduces the reply to one DropOffProcessEvent. A
 * successful reply is accepted only when it echoes the requested stop id and carries an arrival
 * time. Known server error codes become outcomes of their own, and every other failure is wrapped
 * as ProofResult.Failure.
 */
package app.driver

import javax.inject.Inject
import app.driver.ProcessingStep as ActionDecision

import com.garterio.global.driver.common.entity.exception.ApiException

/**
 * Checks in at a stop and turns the server reply into a DropOffProcessEvent.
 */
class ArriveAtStopUseCase @Inject constructor(
    private val checkInRequester: CheckInRequester
) {

    suspend fun arriveAtStop(stopId: String, orderUuid: String): DropOffProcessEvent {
        val result = checkInRequester.sendCheckIn(orderUuid, stopId)
        return toArrivalResult(stopId, result)
    }

    private fun toArrivalResult(
        stopId: String,
        result: Result<StartUnloadingResult>
    ): DropOffProcessEvent {
        return result.fold(
            onSuccess = { success ->
                when {
                    // This check comes first, so a reply for stop B to a request for stop A fails
                    // even when arrivedAt is set.
                    stopId != success.addressId -> {
                        ProofResult.Failure(
                            IllegalStateException("stop id not match: $stopId, ${success.addressId}")
                        )
                    }

                    success.arrivedAt == null -> {
                        ProofResult.Failure(IllegalStateException("arrivedAt is null"))
                    }

                    else -> {
                        InternalStartUnLoadingSuccess(
                            stopId = stopId,
                            arrivedAt = success.arrivedAt
                        )
                    }
                }
            },
            onFailure = { error ->
                if (error is ApiException) {
                    // Only ApiException failures are mapped by error code; any other throwable is
                    // passed through inside a Failure.
                    mapApiError(error)
                } else {
                    ProofResult.Failure(error)
                }
            }
        )
    }

    // Maps the server error codes of the arrival request
    private fun mapApiError(error: ApiException): ActionDecision =
        when (error.errorCode.toInt()) {
            // Codes 10007, 20033 and 20034 give fixed outcomes that drop the exception, 10015
            // keeps only its message, and any unlisted code becomes a Failure holding the whole
            // exception.
            10007,
                -> ActionOutcome.Skipped

            10015,
                -> ProofResult.CustomError(error.message)

            20033,
                -> ActionOutcome.Ignored

            20034,
                -> ActionOutcome.Success

            else -> ProofResult.Failure(error)
        }

    companion object
}
