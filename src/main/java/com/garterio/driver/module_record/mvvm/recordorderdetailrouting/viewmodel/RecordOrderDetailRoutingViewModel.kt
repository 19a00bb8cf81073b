package com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.data.OrderTypeRouting
import com.garterio.global.driver.common.entity.OrderInfo
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.MapSdkPreloader
import app.driver.OrderApiService
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Resolves which order-detail screen to route to from an order's flow type, and warms the map SDK
 * in parallel so the map is ready when that screen opens.
 */
class RecordOrderDetailRoutingViewModel @Inject constructor(
    private val mapPreloader: MapSdkPreloader,
    private val orderRepository: OrderApiService,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Stays null until the first load finishes, then holds either the routing type or the failure
     * from the fetch or the empty-id check.
     */
    private val _orderTypeResult = MutableStateFlow<Result<OrderTypeRouting>?>(null)
    fun routingResult(): StateFlow<Result<OrderTypeRouting>?> = _orderTypeResult.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    fun loadingState(): StateFlow<Boolean> = _isLoading.asStateFlow()

    fun triggerLoadingDisplay(orderUuid: String) {
        // The loading flag is set at the start and cleared only after whichever branch runs has
        // published its result.
        viewModelScope.launch(dispatcherProvider.ioContext()) {
            _isLoading.value = true

            if (orderUuid.isNotEmpty()) {
                // Fetch the order and preload the map at the same time
                val orderTypeCall = async {
                    // A successful fetch is mapped to a routing type; a fetch failure is passed on
                    // unchanged.
                    orderRepository.fetchOrderInfoCached(orderUuid, 0)
                        .fold(
                            onSuccess = { orderInfo ->
                                Result.success(orderInfo.toOrderTypeRouting())
                            },
                            onFailure = {
                                Result.failure(it)
                            }
                        )
                }
                val preLoadMapCall = async {
                    // Preload errors are caught and dropped, so a map failure never replaces the
                    // routing result.
                    runCatching { mapPreloader.preloadMapSdk() }
                }

                val orderTypeResult = orderTypeCall.await()

                // Awaiting the preload before publishing means observers get the result only after
                // the map preload ends, even when the order arrives first.
                preLoadMapCall.await()
                _orderTypeResult.value = orderTypeResult
            } else {
                // An empty id still triggers the preload before the failure is published.
                runCatching { mapPreloader.preloadMapSdk() }
                _orderTypeResult.tryEmit(
                    Result.failure(IllegalArgumentException("orderUuid is empty"))
                )
            }

            _isLoading.value = false
        }
    }

    private fun OrderInfo.toOrderTypeRouting(): OrderTypeRouting {
        // UNKNOWN, ride-hailing and normal flows all route as a normal order; only the pooled flow
        // routes as pooled.
        return when (this.orderFlowType) {
            OrderInfo.OrderFlowType.UNKNOWN,
            OrderInfo.OrderFlowType.RIDE_HAILING,
            OrderInfo.OrderFlowType.NORMAL_ORDER -> OrderTypeRouting.NORMAL_ORDER

            OrderInfo.OrderFlowType.POOLED_ORDER -> OrderTypeRouting.POOLED_ORDER
        }
    }

    private companion object
}
