/*
 * Turns the repository's transfer-eligibility Result into a three-way sealed result, so callers
 * branch without handling exceptions or nulls. A non-null payload becomes Success, HTTP and
 * network failures become NetworkError, and a null payload or any other failure becomes
 * Unavailable.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException

/**
 * Checks whether deposit transfer is eligible.
 * Returns eligibility info or error state if unavailable.
 */
internal class TransferEligibilityChecker @Inject constructor(
    private val repository: OffboardingRepository
) {
    suspend fun checkTransferEligibility(args: DeactivationArgs.SmsCodeArgs): TransferEligibilityResult {
        // fold handles both the success and failure outcomes, so this method never hands back a
        // failed Result.
        return repository.fetchTransferEligibility(args).fold(
            onSuccess = {
                if (it != null) {
                    TransferEligibilityResult.Success(
                        immediateTransfer = it.immediateTransfer,
                        message = it.message
                    )
                } else {
                    // A successful call with no payload is reported the same way as an
                    // unrecognised failure, not as a network problem.
                    TransferEligibilityResult.Unavailable
                }
            },
            onFailure = { error ->
                when (error) {
                    is HttpException, is NetworkException -> TransferEligibilityResult.NetworkError
                    else -> TransferEligibilityResult.Unavailable
                }
            }
        )
    }

    sealed class TransferEligibilityResult {
        data class Success(
            val immediateTransfer: Boolean,
            val message: String
        ) : TransferEligibilityResult()
        object NetworkError : TransferEligibilityResult()
        object Unavailable : TransferEligibilityResult()
    }
}
