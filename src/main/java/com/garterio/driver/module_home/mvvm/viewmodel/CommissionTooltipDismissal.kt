/*
 * Submits a check to the view model's driver kit gate when invoked; the scope argument is unused.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.CoroutineScope

class CommissionTooltipDismissal(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(param: CoroutineScope) {
        viewModel.driverKitCheckGate.submitCheck()
    }
}
