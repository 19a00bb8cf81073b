package com.garterio.driver.module_home.mvvm.viewmodel

import driver.TaskScope

class ClickNewOrderPush(
    private val viewModel: HomeViewModel,
    private val uuid: String,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(param: TaskScope) {
        // Queries the current location status on each click so the push action uses a fresh value.
        val locationStatus = viewModel.locationStatusSource.queryStatus()
        viewModel.handlePushAction(HomeViewModel.PushAction.ClickPushAction(uuid), locationStatus)
    }
}
