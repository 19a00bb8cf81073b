/*
 * Starts an order on the server with the driver's current position and reports whether the local
 * order changed. On success it returns a copy of the order whose beforeLoadingUiType is reset to
 * the fare provider's default. On failure it reports ONGOING_LOADING_PLACE_API_ERROR to the
 * monitor and, unless that code is blacklisted, to loadingStateStore, then clears delayer's flag.
 */
package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class OrderUpdater @Inject constructor(
    private val orderUpdateApi: OrderApiService,
    private val fareProvider: BeforeLoadingTypeResolver,
    private val locationProvider: LocationStore,
    private val flowMonitor: OrderFlowMonitor,
    private val loadingStateStore: OrderFlowReporter,
    private val delayer: FlagAdapter,
) {

    /**
     * Failures are not rethrown, so callers only ever see Updated or NotChanged. The only detail
     * kept is the error code in the monitor report, or 0 for a non-ApiException.
     */
    suspend fun updateOrder(info: OrderInfo): OrderUpdateResult {
        val location = getCurrentLocation()
        val stopInfo = OrderStopInfo(
            orderId = info.uuid,
            clientOrderId = info.subset,
            currentLatLng = LatLng(location.latitude, location.longitude)
        )

        val result = orderUpdateApi.startOrder(stopInfo)

        // The value startOrder returns on success is ignored, and only the passed info is copied.
        return result.fold(
            onSuccess = {
                OrderUpdateResult.Updated(info.copy(beforeLoadingUiType = fareProvider.defaultBeforeLoadingUiType()))
            },
            onFailure = {
                flowMonitor.reportError(
                    OrderFlowMonitor.OrderFlowErrorCode.ONGOING_LOADING_PLACE_API_ERROR, info.uuid,
                    errorCode = if (it is ApiException) it.errorCode else 0
                )
                if(!loadingStateStore.isDeliveryErrorBlacklisted(
                        OrderFlowMonitor.OrderFlowErrorCode.ONGOING_LOADING_PLACE_API_ERROR
                    )) {
                    // The same blacklist gate as in OrderAcceptor, but no PickupFailed event is
                    // sent on this path.
                    loadingStateStore.reportImperfectDeliveryOrderError(
                        OrderFlowMonitor.OrderFlowErrorCode.ONGOING_LOADING_PLACE_API_ERROR
                    )
                    delayer.setFlag(false)
                }
                OrderUpdateResult.NotChanged
            })
    }

    // Falls back to (0, 0) when no location is known
    private fun getCurrentLocation(): LatLng {
        return locationProvider.getLocation() ?: LatLng(0.0, 0.0)
    }

}
