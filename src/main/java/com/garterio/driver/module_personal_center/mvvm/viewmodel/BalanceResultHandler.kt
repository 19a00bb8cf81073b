/*
 * Pushes a fetched wallet balance into the view model's states, touching bank states only when
 * banks are supported, then signals that balances are loaded and refreshes the menu.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import com.garterio.global.driver.domain.wallet.WalletBalanceResult

// Publishes a retrieved balance result and refreshes the dependent wallet states
internal class BalanceResultHandler(
    private val model: MyWalletGlobalViewModel
) : (WalletBalanceResult) -> Unit {

    override fun invoke(result: WalletBalanceResult) {
        model.balanceState.setValue(result)
        if (model.isBankSupported) {
            // Any value other than 1, including 0, marks the bank account invalid.
            model.bankAccountInvalidState.setValue(result.bankAccountValid != 1)
            model.bankTypeIndexState.setValue(model.findBankTypeIndex(result.bankTypes))
        }
        model.buttonEnabledState.setValue(!model.isUnderReview)
        model.onBalancesLoaded()
        model.updateMenu()
    }
}
