/*
 * Wallet states the home screen reacts to: three states without data, a negative balance with an
 * optional message, and a pending deposit with dialog text and two button labels.
 */
package app.driver

import java.math.BigDecimal

sealed class WalletBalanceState {
    data class NegativeWalletBalanceToBeSettled(
        val balance: BigDecimal,
        val msg: String?
    ) : WalletBalanceState() {

        override fun toString(): String {
            return "NegativeWalletBalanceToBeSettled(balance=$balance, msg=$msg)"
        }
    }

    object BalanceCleared : WalletBalanceState()

    object BalanceSuspended : WalletBalanceState()

    object BalanceBlocked : WalletBalanceState()

    data class PendingDeposit(
        val message: String,
        val positiveAction: String,
        val negativeAction: String
    ) : WalletBalanceState()
}
