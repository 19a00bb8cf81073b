/*
 * Handles a tap on a new-order push by querying the current location status, then passing it with
 * this push's uuid to the view model.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.CoroutineScope

class ClickNewOrderPush(
    private val viewModel: HomeViewModel,
    private val uuid: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(param: CoroutineScope) {
        val locationStatus = viewModel.locationStatusSource.queryStatus()
        viewModel.handlePushAction(HomeViewModel.PushAction.ClickPushAction(uuid), locationStatus)
    }
}
