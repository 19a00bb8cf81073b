/*
 * Submits null to the driver deposit repository and then calls load, in that order; the scope
 * argument is unused.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.CoroutineScope

class RefreshDriverDepositBlock(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(param: CoroutineScope) {
        viewModel.driverDepositRepository.submit(null)
        viewModel.driverDepositRepository.load()
    }
}
