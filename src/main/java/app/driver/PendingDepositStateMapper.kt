/*
 * Maps a wallet balance check result to the state the home screen shows, one variant per balance
 * case. Only the negative-balance and pending-deposit cases carry data. For a pending deposit it
 * fills the dialog text from string resources through the injected Context and picks the body text
 * by deposit type. toSingle wraps the same suspend mapping for Rx callers.
 */
package app.driver

import javax.inject.Inject
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

import android.content.Context
import com.garterio.driver.module_home.R
import com.garterio.global.driver.common.entity.PendingDepositType

class PendingDepositStateMapper @Inject constructor(private val context: Context) :
    SuspendTransform<WalletBalanceChecker.BalanceState, WalletBalanceState> {

    /**
     * This when is an expression with no else branch, so a new BalanceState case will not compile
     * until it gets a branch here.
     */
    override suspend fun transform(input: WalletBalanceChecker.BalanceState): WalletBalanceState {
        return when (input) {
            is WalletBalanceChecker.BalanceState.BalanceOk -> WalletBalanceState.BalanceCleared
            is WalletBalanceChecker.BalanceState.TopUpRequired -> WalletBalanceState.BalanceSuspended
            is WalletBalanceChecker.BalanceState.TopUpUnavailable -> WalletBalanceState.BalanceBlocked
            is WalletBalanceChecker.BalanceState.NegativeBalanceToBeSettled -> WalletBalanceState.NegativeWalletBalanceToBeSettled(
                input.balance,
                input.message
            )

            is WalletBalanceChecker.BalanceState.PendingDeposit -> WalletBalanceState.PendingDeposit(
                contentFor(input.depositType),
                context.getString(R.string.home_payment_deposit_take_order_dialog_button_primary),
                context.getString(R.string.home_payment_deposit_take_order_dialog_button_secondary),
            )
        }
    }

    /** The same mapping as a Single, for HomePresenter's Rx chain. */
    fun toSingle(input: WalletBalanceChecker.BalanceState): Single<WalletBalanceState> = rxSingle { transform(input) }

    /**
     * Each PendingDepositType value has its own body string, and a new type needs a branch here.
     */
    private fun contentFor(depositType: PendingDepositType): String {
        return when (depositType) {
            PendingDepositType.DEPOSIT -> context.getString(R.string.home_payment_deposit_take_order_dialog_content_deposit)
            PendingDepositType.ACTIVATION -> context.getString(R.string.home_payment_deposit_take_order_dialog_content_activation)
            PendingDepositType.DEPOSIT_AND_ACTIVATION -> context.getString(R.string.home_payment_deposit_take_order_dialog_content_activation_and_deposit)
        }
    }
}
