/*
 * Sends an order confirmation and turns the outcome into a result the caller can branch on.
 * Success and the two known API error codes become successful results, and any other exception is
 * passed on as a failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class CheckingRecordSubmitter @Inject constructor(
    private val repository: OrderApiService,
) {
    suspend fun submitCheckingRecord(request: OrderStopInfo): Result<CheckingSubmitResult> {
        // A successful confirmation returns Submitted at once, so only a failed call reaches the
        // error handling below.
        val error = repository.confirmOrder(request).exceptionOrNull() ?: return Result.success(CheckingSubmitResult.Submitted)
        return if (error is ApiException) {
            mapApiError(error)
        } else {
            Result.failure(error)
        }
    }

    private fun mapApiError(error: ApiException): Result<CheckingSubmitResult> {
        // For example, an ApiException with code 21105 gives success(ErrorCode21105), while one
        // with code 500 gives success(OtherApiError).
        val result = when (error.errorCode) {
            ERR_ORDER_ALREADY_EXIST -> CheckingSubmitResult.ErrorCode21105
            ERR_NEED_UPDATE_APP -> CheckingSubmitResult.ErrorCode10015
            else -> CheckingSubmitResult.OtherApiError
        }
        return Result.success(result)
    }

    sealed class CheckingSubmitResult {
        object Submitted : CheckingSubmitResult()
        object ErrorCode21105 : CheckingSubmitResult()
        object ErrorCode10015 : CheckingSubmitResult()
        object OtherApiError : CheckingSubmitResult()
    }

    private companion object {
        const val ERR_ORDER_ALREADY_EXIST = 21105
        const val ERR_NEED_UPDATE_APP = 10015
    }
}
