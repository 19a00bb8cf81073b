/*
 * Turns the repository's order-completion call into a typed outcome. execute passes the Input
 * fields straight to the repository, and a success wraps its OrderCompleteResult in Success. An
 * ApiException with a known code becomes a named outcome, and any other code becomes GeneralError;
 * both are returned as successful Results. Only throwables that are not ApiException stay
 * failures.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import app.driver.OrderApiService as AppContext

class CompleteOrderUseCase @Inject constructor(
    private val repository: AppContext,
) {
    /**
     * Example: an ApiException with errorCode 70002 gives Result.success(Suspended), and code 404
     * gives Result.success(GeneralError(404)). Any other throwable, such as an IOException, comes
     * back unchanged as Result.failure.
     */
    suspend fun execute(input: Input): Result<CompleteOrderOutcome> {
        return repository.fetchNearbyOrders(
            orderUUID = input.orderUuid,
            currentLatLon = input.latLng,
            skipAviraCheck = input.skipAvira,
            aholeVerify = input.isDcVerified,
        ).fold(
            onSuccess = { result ->
                Result.success(CompleteOrderOutcome.Success(result))
            },
            onFailure = { throwable ->
                when (throwable) {
                    is ApiException -> Result.success(
                        when (throwable.errorCode) {
                            // The code is compared with the companion constants, and a code that
                            // matches none of them falls through to GeneralError carrying the raw
                            // value.
                            SERVICE_CLOSED -> CompleteOrderOutcome.ServiceClosed
                            PERMISSION_NOT_ALLOWED -> CompleteOrderOutcome.NotAllowed
                            SERVICE_BUSY -> CompleteOrderOutcome.ServiceBusy
                            SUSPENDED -> CompleteOrderOutcome.Suspended
                            else -> CompleteOrderOutcome.GeneralError(throwable.errorCode)
                        }
                    )

                    else -> Result.failure(throwable)
                }
            }
        )
    }

    data class Input(
        val orderUuid: String,
        val latLng: LatLng,
        val skipAvira: Boolean,
        val isDcVerified: Boolean,
    )

    /**
     * Callers can match on these outcomes exhaustively; only Success carries data and only
     * GeneralError carries a code.
     */
    sealed class CompleteOrderOutcome {
        data class Success(val data: OrderCompleteResult) : CompleteOrderOutcome()
        data class GeneralError(val errorCode: Int) : CompleteOrderOutcome()
        object Suspended : CompleteOrderOutcome()
        object ServiceBusy : CompleteOrderOutcome()
        object NotAllowed : CompleteOrderOutcome()
        object ServiceClosed : CompleteOrderOutcome()
    }

    companion object {
        const val SERVICE_CLOSED = 10009
        const val PERMISSION_NOT_ALLOWED = 20003
        const val SERVICE_BUSY = 70001
        const val SUSPENDED = 70002
    }
}
