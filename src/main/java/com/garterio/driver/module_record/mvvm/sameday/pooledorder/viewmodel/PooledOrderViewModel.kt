/*
 * Turns the current pooled order into a screen state and turns pooled-order flow results into
 * one-shot navigation effects. On creation it starts two collectors on viewModelScope: one maps
 * each non-null order detail from the data source to Pending, Accepted or Done, and the other
 * copies the shared loading flag. Cancellation, successful completion and a matching rejection
 * push all re-query the order detail, with the loading flag set around the query. The query's
 * return value is not used, so the state changes only when new detail reaches the observed stream.
 * A completion flag decides whether exiting emits NotifyComplete or Dismiss.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.DriverDataSource
import javax.inject.Inject
import app.driver.DriverLogger
import app.driver.LoadingStateHolder
import app.driver.OrderDetailQuery
import app.driver.OrderStatus
import app.driver.createDropOldestChannel
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.PooledOrderFlowResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PooledOrderViewModel @Inject constructor(
    private val driverDataSource: DriverDataSource,
    private val orderDetailQuery: OrderDetailQuery,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val logger: DriverLogger,
    private val loadingStateHolder: LoadingStateHolder,
) : ViewModel() {

    // Set once the pooled order was completed, so that exiting notifies the completion.
    private var orderCompleted: Boolean = false
    /**
     * Stays null until the first order detail whose status maps to a ViewState arrives.
     */
    private val mutableState: MutableStateFlow<ViewState?> = MutableStateFlow(null)
    val state: StateFlow<ViewState?> = mutableState.asStateFlow()
    private val effectChannel: MutableSharedFlow<Effect> = createDropOldestChannel()
    val effects : SharedFlow<Effect> = effectChannel.asSharedFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading : StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        viewModelScope.launch(coroutineContextProvider.context) {
            // collectLatest drops unfinished handling of an older detail when a newer one arrives.
            // Null details and any status other than the four below leave the previous state in
            // place.
            driverDataSource.observeStates().collectLatest { orderDetail ->
                orderDetail?.let {
                    when (it.status) {
                        OrderStatus.Created -> {
                            mutableState.emit(ViewState.Pending)
                        }
                        OrderStatus.Accepted -> {
                            mutableState.emit(ViewState.Accepted)
                        }
                        // InTransit and Completed both show Done.
                        OrderStatus.InTransit -> {
                            mutableState.emit(ViewState.Done)
                        }
                        OrderStatus.Completed -> {
                            mutableState.emit(ViewState.Done)
                        }
                        else -> {}
                    }
                }
            }
        }
        viewModelScope.launch(coroutineContextProvider.context) {
            // Mirrors the holder's flag so the screen observes loading only through this
            // ViewModel.
            loadingStateHolder.loading.collectLatest { mutableLoading.emit(it) }
        }
    }

    fun onOrderRejectedByDriverPushReceived(uuid: String?) {
        val orderDetail = driverDataSource.getCurrentState()
        // The refresh runs only when both uuids are non-null and equal; a push for order "B" while
        // "A" is current is ignored.
        if (uuid != null && orderDetail != null && uuid == orderDetail.uuid) {
            viewModelScope.launch(coroutineContextProvider.context) {
                getPooledOrderDetail()
            }
        }
    }

    fun handlePooledOrderFlowResult(pooledOrderFlowResult: PooledOrderFlowResult) {
        viewModelScope.launch(coroutineContextProvider.context) {
            when (pooledOrderFlowResult) {
                PooledOrderFlowResult.ExitPooledOrder -> {
                    // orderCompleted is never reset, so every exit after a successful completion
                    // takes this branch.
                    if (orderCompleted) {
                        val pooledOrderUuid = driverDataSource.getCurrentState()?.uuid
                        // A null or empty uuid cannot build NotifyComplete, so exiting falls back
                        // to a plain Dismiss.
                        if (!pooledOrderUuid.isNullOrEmpty()) {
                            effectChannel.emit(Effect.Navigation.NotifyComplete(pooledOrderUuid))
                        } else {
                            effectChannel.emit(Effect.Navigation.Dismiss)
                        }
                    } else {
                        effectChannel.emit(Effect.Navigation.Dismiss)
                    }
                }

                PooledOrderFlowResult.OrderCancelled -> {
                    getPooledOrderDetail()
                }

                PooledOrderFlowResult.OrderNotExist -> {
                    effectChannel.emit(Effect.Navigation.Dismiss)
                }

                PooledOrderFlowResult.CompleteOrderSuccess -> {
                    // Set before the re-query, so a later ExitPooledOrder can notify completion
                    // whatever the query returns.
                    orderCompleted = true
                    getPooledOrderDetail()
                }
            }
        }
    }

    /**
     * Re-queries the detail for the current order's uuid. A null or empty uuid is logged and
     * skipped before the loading flag is touched, so loading is toggled only around a real query.
     */
    private suspend fun getPooledOrderDetail() {
        var pooledOrderUuid = driverDataSource.getCurrentState()?.uuid
        if (pooledOrderUuid.isNullOrEmpty()) {
            logger.wtf("pooledOrderUuid should not null or empty")
            return
        }

        loadingStateHolder.emitLoading(true)
        orderDetailQuery.queryOrderDetail(pooledOrderUuid)
        loadingStateHolder.emitLoading(false)
    }

    /**
     * Effect sealed hierarchy delivered through effects; Navigation cases tell the screen to
     * close, with or without a completion notice.
     */
    sealed class Effect {
        sealed class Navigation : Effect() {
            object Dismiss : Navigation()

            data class NotifyComplete(val pooledOrderUuid: String) : Navigation()
        }
    }

    /**
     * Screen phases derived from the order status in the init collector.
     */
    sealed class ViewState {
        object Pending : ViewState()
        object Accepted : ViewState()
        object Done : ViewState()
    }
}
