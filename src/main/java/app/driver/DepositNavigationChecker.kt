/*
 * Decides whether a deposit screen is needed. It reloads pending-deposit data and answers true
 * only when a pending deposit type exists, no activation payment time is set, and the separate
 * paid check does not report payment.
 */
package app.driver

import javax.inject.Inject

class DepositNavigationChecker @Inject constructor(
    private val depositRepository: BalanceLoader<PendingDepositDetail>,
    private val navigator: DepositPaidCheckUseCase,
    private val logger: DriverLogger
) {
    suspend fun needToNavigateToDeposit(): Boolean {
        depositRepository.submit(null)
        val depositResult = depositRepository.load()

        val error = depositResult.exceptionOrNull()
        if (error != null) {
            logger.warn("NavigateToDepositUponLoginUseCase", error, "needToNavigate error")
            return false
        }

        val depositData = depositResult.getOrThrow()
        if (depositData.pendingDepositType == null) return false

        // A timestamp of 0 or below counts as unpaid, and a failed or null paid check also counts
        // as unpaid.
        val hasPaidActivation = depositData.firstDepositActivationPaidAt > 0L
        // Always queried, even when the activation deposit is already paid
        val isDepositPaid = navigator.isDepositPaid().getOrNull() ?: false

        return !hasPaidActivation && !isDepositPaid
    }

    companion object
}
