/*
 * Receives each combined loading, success-icon and order-access triple and either fires the
 * eligible-access event or refreshes the driver deposit block in the view model's scope.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.CoroutineLauncher
import kotlinx.coroutines.flow.FlowCollector

class CombinedStateCollector(
    private val viewModel: HomeViewModel,
    ) : FlowCollector<Triple<Boolean?, Boolean?, HomeViewModel.OrderAccessState>> {

        override suspend fun emit(value: Triple<Boolean?, Boolean?, HomeViewModel.OrderAccessState>) {
            viewModel.collectCombined(value)
        }

        private suspend fun HomeViewModel.collectCombined(
            triple: Triple<Boolean?, Boolean?, HomeViewModel.OrderAccessState>,
        ) {
            val (showLoading, showCheckSuccessIcon, orderAccessState) = triple
            // All three must hold, and null flags count as false, so any other mix, even both
            // flags true with another access state, triggers a deposit refresh.
            if (showLoading == true && showCheckSuccessIcon == true && orderAccessState is HomeViewModel.OrderAccessState.EligibleAccess) {
                eligibleAccessEvent.setValue(Unit)
            } else {
                CoroutineLauncher.withContext(scope.coroutineContext) {
                    RefreshDriverDepositBlock(viewModel = viewModel).invoke(this)
                }
            }
        }
}
