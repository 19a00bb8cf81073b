/*
 * Builds the wallet menu state from a nullable balance result inside a flow chain, suspending
 * until the downstream collector accepts each state. Only the settle-balance entry branches, and
 * whether it shows depends on whether an icon type is given.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel.MenuState.SettleBalanceState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel.MenuState.SettleBalanceState.Show
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel.MenuState.SettleBalanceState.Show.IconType
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import kotlinx.coroutines.flow.FlowCollector

// Maps each WalletBalanceResult to a MenuState and emits it downstream; a missing result disables the menu
class MenuStateMapper(
    private val downstream: FlowCollector<MyWalletGlobalViewModel.MenuState>
) : FlowCollector<WalletBalanceResult?> {

    override suspend fun emit(result: WalletBalanceResult?) {
        val state = if (result != null) {
            // A null icon type hides the settle-balance entry whatever its enabled flag says.
            val settleBalanceState: SettleBalanceState = if (result.balanceToBeSettled.iconType != null) {
                Show(
                    if (result.balanceToBeSettled.iconType == "WARNING") {
                        IconType.WARNING
                    } else {
                        IconType.NORMAL
                    },
                    result.balanceToBeSettled.enabled
                )
            } else {
                SettleBalanceState.Hidden
            }
            MyWalletGlobalViewModel.MenuState(
                topUpEnabled = result.topUpEnabled,
                withdrawEnabled = result.withdrawEnabled,
                settleBalanceState = settleBalanceState
            )
        } else {
            MyWalletGlobalViewModel.MenuState(
                topUpEnabled = false,
                withdrawEnabled = false,
                settleBalanceState = SettleBalanceState.Hidden
            )
        }

        // Emission suspends, so a slow downstream collector holds back the next upstream item.
        downstream.emit(state)
    }
}
