/*
 * Turns the wallet repository's view-state call into a check result. A viewable state becomes
 * Blocked with its flag false, and a common cannot-view reason passes on its title and content. A
 * failed call becomes Blocked, with the flag set according to the error.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class CashOutStatusChecker @Inject constructor(
    private val walletRepository: DriverWalletRepository
) {
    sealed class CashOutCheckResult {
        /**
         * The flag defaults to false, which the viewable branch relies on by constructing Blocked
         * with no argument.
         */
        data class Blocked(val blocked: Boolean = false) : CashOutCheckResult() {
            override fun toString(): String = "OOO0(OOOO=$blocked)"
        }
        data class CommonCannotView(
            val title: String,
            val content: String
        ) : CashOutCheckResult()
        object Ineligible : CashOutCheckResult()
    }

    suspend fun checkCashOutStatus(): CashOutCheckResult {
        val result = walletRepository.getCashOutViewState()

        return if (result.isSuccess) {
            // Any CannotView reason other than CommonCannotViewWallet throws
            // NoWhenBranchMatchedException rather than returning a result.
            when (val viewState = result.getOrNull()!!) {
                is CashOutViewState.Viewable -> CashOutCheckResult.Blocked()

                is CashOutViewState.CannotView -> when (val reason = viewState.reason) {
                    is CommonCannotViewWallet -> CashOutCheckResult.CommonCannotView(reason.title, reason.content)

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } else {
            // Only an API error with code 10008 sets the blocked flag
            CashOutCheckResult.Blocked(result.exceptionOrNull() is ApiException && (result.exceptionOrNull() as ApiException).errorCode == 10008)
        }
    }

    companion object
}
