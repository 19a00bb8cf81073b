/*
 * Wraps a balance-result flow as a cold flow of menu states. Each collect starts the source again
 * and hands every item to a MenuStateMapper aimed at the caller's collector.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream balance result to a menu state
class MenuStateFlow(
    private val source: Flow<WalletBalanceResult>
) : Flow<MyWalletGlobalViewModel.MenuState> {

    override suspend fun collect(collector: FlowCollector<MyWalletGlobalViewModel.MenuState>) {
        source.collect(MenuStateMapper(collector))
    }
}
