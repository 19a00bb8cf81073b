/*
 * Submits a cash-out through DriverWalletRepository and turns the repository's Result into an
 * Outcome. Plain success maps to Outcome.Success. An ApiException with one of five listed codes
 * comes back as a successful Result that holds the matching Outcome, and codes 10015 and 25001
 * also carry the exception's message. Any other error code is passed on as a failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class WalletTransferUseCase @Inject constructor(
    private val walletRepository: DriverWalletRepository,
) {
    suspend fun execute(input: Input): Result<Outcome> {
        return walletRepository.submitCashOut(input.amount, input.accountType).fold(
            onSuccess = { Result.success(Outcome.Success) },
            onFailure = { error ->
                if (error is ApiException) {
                    // Known API error codes become outcomes; any other code stays a failure
                    when (error.errorCode) {
                        20001 -> Result.success(Outcome.ErrorCode20001)
                        20008 -> Result.success(Outcome.ErrorCode20008)
                        20030 -> Result.success(Outcome.ErrorCode20030)
                        10015 -> Result.success(Outcome.ErrorCode10015WithMessage(error.message))
                        25001 -> Result.success(Outcome.ErrorCode25001WithMessage(error.message))
                        else -> Result.failure(error)
                    }
                } else {
                    // An error that is not an ApiException is returned unchanged as the failure.
                    Result.failure(error)
                }
            }
        )
    }

    data class Input(val amount: Long, val accountType: Int)

    /**
     * Callers branch on these cases; Success and the three bare error codes are singletons.
     */
    sealed class Outcome {
        object Success : Outcome()
        class ErrorCode10015WithMessage(val message: String) : Outcome()
        object ErrorCode20001 : Outcome()
        object ErrorCode20008 : Outcome()
        object ErrorCode20030 : Outcome()
        class ErrorCode25001WithMessage(val message: String) : Outcome()
    }
}
