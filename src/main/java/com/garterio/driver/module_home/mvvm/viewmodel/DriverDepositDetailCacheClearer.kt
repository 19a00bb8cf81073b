/*
 * Clears the cached driver deposit detail by setting it to null; the scope argument is unused.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.CoroutineScope

class DriverDepositDetailCacheClearer(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(param: CoroutineScope) {
        viewModel.driverDepositDetailCache.setValue(null)
    }
}
