/*
 * Gives the fee screen the current network state and supplies a factory that builds the view model
 * directly from the injected monitor.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.driver.NetworkStatusMonitor
import javax.inject.Inject

class FeeViewModel @Inject constructor(private val networkStatusMonitor: NetworkStatusMonitor) :
    ViewModel() {

    /**
     * This reads the monitor's value on each call rather than caching it.
     */
    fun isNetworkAvailable() = networkStatusMonitor.isNetworkAvailable

    class FeeViewModelFactory @Inject constructor(
        private val networkStatusMonitor: NetworkStatusMonitor
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModelClass = FeeViewModel::class.java
            // Any other class makes this throw IllegalArgumentException, so the unchecked cast
            // below is only reached for FeeViewModel.
            require(modelClass == viewModelClass) { "this provider only support FeeViewModel" }
            return FeeViewModel(networkStatusMonitor) as T
        }
    }
}
