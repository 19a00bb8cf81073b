/*
 * Submits an order update through the repository and reduces the result to Done or Rejected.
 * execute forwards the Input fields to updateOrderRoute and ignores the returned value on success.
 * An ApiException goes to handleApiException, which turns only REJECT_ERROR_CODE into a successful
 * Rejected. Every other error, API or not, comes back as a failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class SubmitOrderUseCase @Inject constructor(
    private val repository: OrderApiService,
) {
    /**
     * Example: an ApiException with code 10009 gives Result.success(Rejected), while code 70001
     * gives Result.failure carrying that same exception.
     */
    suspend fun execute(input: Input): Result<SubmitOrderOutcome> {
        return repository.updateOrderRoute(
            uuid = input.orderUuid,
            status = input.orderSubset,
            latLng = input.latLon,
            extMap = input.goodsImageUrls,
        ).fold(
            onSuccess = { Result.success(SubmitOrderOutcome.Done) },
            onFailure = { throwable ->
                when (throwable) {
                    is ApiException -> handleApiException(throwable)

                    else -> Result.failure(throwable)
                }
            }
        )
    }

    // A rejection code is reported as an outcome; any other API error stays a failure.
    private fun handleApiException(exception: ApiException): Result<SubmitOrderOutcome> {
        return when (exception.errorCode) {
            REJECT_ERROR_CODE -> Result.success(SubmitOrderOutcome.Rejected)
            else -> Result.failure(exception)
        }
    }

    data class Input(
        val orderUuid: String,
        val orderSubset: Int,
        val latLon: LatLng,
        val goodsImageUrls: List<String>,
    )

    sealed class SubmitOrderOutcome {
        object Done : SubmitOrderOutcome()
        object Rejected : SubmitOrderOutcome()
    }

    companion object {
        const val REJECT_ERROR_CODE = 10009
    }
}
