/*
 * Hands a reset push action to the view model with the given location status, which arrives as a
 * parameter rather than being queried.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.LocationStatusSource

class ResetPushOnLocationStatus(
    private val viewModel: HomeViewModel,
) : suspend (LocationStatusSource.LocationStatus) -> Unit {
    override suspend fun invoke(param: LocationStatusSource.LocationStatus) {
        viewModel.handlePushAction(HomeViewModel.PushAction.ResetPushAction, param)
    }
}
