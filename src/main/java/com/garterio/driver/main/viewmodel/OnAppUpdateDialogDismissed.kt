/*
 * Runs the launch flow's Retry action and hands its result to handleAppUpdateResult.
 */
package com.garterio.driver.main.viewmodel

import app.driver.LaunchFlowUseCase

internal suspend fun MainActivityViewModel.onAppUpdateDialogDismissed() {
    val result = launchFlowUseCase.handleAction(LaunchFlowUseCase.Action.Retry)
    handleAppUpdateResult(result)
}
