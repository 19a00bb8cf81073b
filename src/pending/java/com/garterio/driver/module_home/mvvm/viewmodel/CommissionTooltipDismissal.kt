package com.garterio.driver.module_home.mvvm.viewmodel

import driver.TaskScope

class CommissionTooltipDismissal(
    private val viewModel: HomeViewModel,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(param: TaskScope) {
        // Dismissing the tooltip submits the driver kit gate check.
        viewModel.driverKitCheckGate.submitCheck()
    }
}
