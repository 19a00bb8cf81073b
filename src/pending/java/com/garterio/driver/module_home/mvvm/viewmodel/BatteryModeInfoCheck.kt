package com.garterio.driver.module_home.mvvm.viewmodel

import driver.TaskScope
import app.driver.OneOffEmptyEvent
import app.driver.TopUpGateChecker

class BatteryModeInfoCheck(
    private val viewModel: HomeViewModel,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(param: TaskScope) {
        // Passes false to the gate check; any result other than Required counts as not required.
        val topUpGateResult = viewModel.topUpGateChecker.evaluateGate(false)
        when (topUpGateResult) {
            is TopUpGateChecker.GateResult.Required -> {
                viewModel.batteryRequiredEvent.post(OneOffEmptyEvent())
            }
            else -> {
                viewModel.batteryNotRequiredEvent.post(OneOffEmptyEvent())
            }
        }
    }
}
