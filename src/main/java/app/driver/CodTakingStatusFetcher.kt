/*
 * Turns a cash-on-delivery taking check from CodTakingStatusSource into a FetchResult.
 * fetchStatusResult sends a reply to mapStatus, sends an ApiException to mapApiException, and
 * folds every other case into Unavailable, so each path returns a successful Result.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException

import javax.inject.Inject
import kotlin.Result

class CodTakingStatusFetcher @Inject constructor(
    private val statusSource: CodTakingStatusSource,
) {

    /**
     * Example: a success holding null gives Unavailable, and a failure carrying any non-API
     * exception also gives Unavailable.
     */
    suspend fun fetchStatusResult(args: OrderRestrictionArgs): Result<FetchResult> {
        val result = statusSource.fetchCodTakingStatus(args)
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val response = result.getOrNull()
            return response?.mapStatus() ?: Result.success(FetchResult.Unavailable)
        }

        return if (exception is ApiException) {
            exception.mapApiException()
        } else {
            Result.success(FetchResult.Unavailable)
        }
    }

    private fun ApiException.mapApiException(): Result<FetchResult> {
        return Result.success(
            when (errorCode) {
                // Error code for a blocked order
                51002 -> FetchResult.Blocked
                else -> FetchResult.Unavailable
            }
        )
    }

    /**
     * Only a disallowed reply with the not-enough-balance code is kept, inside
     * InsufficientBalance, so callers can read its top-up rules.
     */
    private fun CodTakingResponse.mapStatus(): Result<FetchResult> {
        if (allowed) return Result.success(FetchResult.Allowed)
        return Result.success(
            when (code) {
                "cod_order_check_not_enough_balance" -> FetchResult.InsufficientBalance(this)
                else -> FetchResult.Unavailable
            }
        )
    }

    sealed class FetchResult {
        object Unavailable : FetchResult()
        object Blocked : FetchResult()
        class InsufficientBalance(val status: CodTakingResponse) : FetchResult()
        object Allowed : FetchResult()
    }

    companion object
}
