/*
 * Fetches deposit-withdrawal eligibility and converts it into a sealed result that carries the
 * balance as a BigDecimal. Successful payloads pass through PriceTransformer.toDecimal before
 * reaching callers. A null payload or an unrecognised failure yields Unavailable, while HTTP and
 * network exceptions yield NetworkError.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import java.math.BigDecimal

/**
 * Fetches withdrawal eligibility and balance, including immediate transfer status.
 */
internal class WithdrawAvailabilityChecker @Inject constructor(
    private val repository: OffboardingRepository,
    private val amountFormatter: PriceTransformer
) {
    suspend fun checkWithdrawAvailability(): WithdrawAvailabilityResult {
        return repository.fetchWithdrawalAvailability().fold(
            onSuccess = { eligibility ->
                if (eligibility != null) {
                    // The raw depositBalance is converted here, so Success always holds the
                    // formatter's BigDecimal. Any exception thrown by toDecimal is not caught
                    // inside fold's onSuccess branch and propagates to the caller.
                    val balanceDecimal: BigDecimal = amountFormatter.toDecimal(eligibility.depositBalance)
                    WithdrawAvailabilityResult.Success(
                        canWithdraw = eligibility.canWithdraw,
                        immediateTransfer = eligibility.immediateTransfer,
                        depositBalance = balanceDecimal
                    )
                } else {
                    // Null eligibility from a successful call is reported the same way as an
                    // unknown failure.
                    WithdrawAvailabilityResult.Unavailable
                }
            },
            onFailure = { error ->
                when (error) {
                    is HttpException, is NetworkException -> WithdrawAvailabilityResult.NetworkError
                    else -> WithdrawAvailabilityResult.Unavailable
                }
            }
        )
    }

    sealed class WithdrawAvailabilityResult {
        data class Success(
            val canWithdraw: Boolean,
            val immediateTransfer: Boolean,
            val depositBalance: BigDecimal
        ) : WithdrawAvailabilityResult()
        object NetworkError : WithdrawAvailabilityResult()
        object Unavailable : WithdrawAvailabilityResult()
    }
}
