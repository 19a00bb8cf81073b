/*
 * Runs the top-up gate check and posts a one-off event telling observers whether battery mode is
 * required.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.driver.OneOffEmptyEvent
import app.driver.TopUpGateChecker

class BatteryModeInfoCheck(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(param: CoroutineScope) {
        val topUpGateResult = viewModel.topUpGateChecker.evaluateGate(false)
        // Only a Required result posts the required event; every other gate result posts the
        // not-required event.
        when (topUpGateResult) {
            is TopUpGateChecker.GateResult.Required -> {
                viewModel.batteryRequiredEvent.postValue(OneOffEmptyEvent())
            }
            else -> {
                viewModel.batteryNotRequiredEvent.postValue(OneOffEmptyEvent())
            }
        }
    }
}
