/*
 * Loads one order's detail from a coroutine on the IO context, wrapping the query in a loading
 * flag on the shared state holder. A null or empty id, or a failed query, triggers a refresh
 * instead.
 */
package com.garterio.driver.module_record.mvvm.sameday.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.CoroutineLauncher
import javax.inject.Inject
import app.driver.OrderDetailQuery
import app.driver.RefreshStateHolder
import app.driver.UploadFailure
import androidx.lifecycle.viewModelScope
class PooledOrderMasterViewModel @Inject constructor(
    private val dispatchers: CoroutineContextProvider,
    private val repository: OrderDetailQuery,
    private val uiState: RefreshStateHolder
) : ViewModel() {
    fun initPooledOrder(uuid: String?) {
        CoroutineLauncher.launch(viewModelScope, dispatchers.getIoContext()) {
            if (uuid.isNullOrEmpty()) {
                uiState.triggerRefresh()
                return@launch
            }
            uiState.setLoadingState(true)
            val result = repository.queryOrderDetail(uuid)
            uiState.setLoadingState(false)
            // Only a failure result triggers a refresh; any other result leaves the state as set
            // once loading ends.
            if (result is UploadFailure.Failure) {
                uiState.triggerRefresh()
            }
        }
    }
}
