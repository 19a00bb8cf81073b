package com.garterio.driver.module_home.mvvm.viewmodel

import driver.TaskScope

/**
 * Refreshes the driver deposit repository; the task scope argument is ignored.
 */
class RefreshDriverDepositBlock(
    private val viewModel: HomeViewModel,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(param: TaskScope) {
        viewModel.driverDepositRepository.refresh()
    }
}
