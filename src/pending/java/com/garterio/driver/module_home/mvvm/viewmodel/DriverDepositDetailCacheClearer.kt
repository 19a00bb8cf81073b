package com.garterio.driver.module_home.mvvm.viewmodel

import driver.TaskScope

class DriverDepositDetailCacheClearer(
    private val viewModel: HomeViewModel,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(param: TaskScope) {
        // Clears the cached deposit detail by setting it to null.
        viewModel.driverDepositDetailCache.setValue(null)
    }
}
