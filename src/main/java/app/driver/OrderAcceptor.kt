/*
 * Asks the server whether the driver may take an order, sending the driver's current position, and
 * maps each answer to an OrderEditResult. acceptOrder reads the location and builds the check
 * input from uuid and subset. It calls checkOrder, then sends each outcome type to its own
 * handler. Every path except Success reports a code to flowMonitor. Unless loadingStateStore
 * blacklists that code, the handler also records it there and sets delayer's flag to false. The
 * failure, Pending and NotAllowed paths also send a PickupFailed event, and NotAllowed then loads
 * the ongoing order.
 */
package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class OrderAcceptor @Inject constructor(
    private val takeOrderApi: OrderCheckUseCase,
    private val placeRepository: OngoingOrderSafetyLoader,
    private val flowMonitor: OrderFlowMonitor,
    private val loadingStateStore: OrderFlowReporter,
    private val delayer: FlagAdapter,
    private val eventBus: EventSink,
    private val locationProvider: LocationStore,
) {
    /**
     * Callers get one of five shapes: OrderEditSuccess, OrderEditFailure, OrderEditNoChange,
     * OrderEditNotConfirmed or GetOrderDetail.
     */
    suspend fun acceptOrder(info: OrderInfo): OrderEditResult {
        val location = getCurrentLocation()
        // orderId comes from uuid and clientOrderId from subset, the same mapping OrderUpdater
        // uses for OrderStopInfo.
        val input = OrderCheckUseCase.OrderCheckInput(
            orderId = info.uuid,
            clientOrderId = info.subset,
            currentLatLng = LatLng(location.latitude, location.longitude)
        )
        
        val result = takeOrderApi.checkOrder(input)

        return result.fold(
            onSuccess = { checkResult ->
                when (checkResult) {
                    is OrderCheckUseCase.OrderCheckResult.Success -> {
                        // Only this path marks the order as loading, and it does so on a copy, so
                        // info itself is not modified here.
                        OrderEditResult.OrderEditSuccess(
                            info.copy(status = OrderInfo.Status.ORDER_ON_LOADING)
                        )
                    }
                    is OrderCheckUseCase.OrderCheckResult.Pending -> {
                        handleDistanceLimit(info)
                    }
                    is OrderCheckUseCase.OrderCheckResult.NotAllowed -> {
                        handleUcoreFailure(info)
                    }
                    is OrderCheckUseCase.OrderCheckResult.Conflict -> {
                        handleOrderUpdateNotConfirmed(info)
                    }
                }
            },
            onFailure = { throwable ->
                handleLoadingError(throwable, info)
            }
        )
    }

    /**
     * The PickupFailed event is sent before the monitor report. Only an ApiException carries its
     * own errorCode; any other throwable, such as an IOException, is reported with 0.
     */
    private suspend fun handleLoadingError(throwable: Throwable, info: OrderInfo): OrderEditResult {
        publishTakenOrder(info)
        flowMonitor.reportError(
            OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_API_ERROR,
            info.uuid,
            errorCode = if (throwable is ApiException) throwable.errorCode else 0
        )
        // A blacklisted code still reaches flowMonitor, but it skips the store report and the flag
        // reset.
        if(!loadingStateStore.isDeliveryErrorBlacklisted(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_API_ERROR
            )) {
            loadingStateStore.reportImperfectDeliveryOrderError(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_API_ERROR
            )
            delayer.setFlag(false)
        }
        return OrderEditResult.OrderEditFailure(throwable)
    }

    /**
     * Runs for the Pending outcome and always reports the fixed code 21104, whatever the server
     * returned.
     */
    private suspend fun handleDistanceLimit(info: OrderInfo): OrderEditResult.OrderEditOutcome.OrderEditNoChange {
        flowMonitor.reportError(
            OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_DISTANCE_LIMIT,
            info.uuid,
            errorCode = 21104
        )
        if(!loadingStateStore.isDeliveryErrorBlacklisted(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_DISTANCE_LIMIT
            )) {
            loadingStateStore.reportImperfectDeliveryOrderError(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_DISTANCE_LIMIT
            )
            delayer.setFlag(false)
        }
        // Here the event is sent after the reporting, the reverse of the order in
        // handleLoadingError.
        publishTakenOrder(info)
        return OrderEditResult.OrderEditOutcome.OrderEditNoChange
    }

    /**
     * Reports, sends the event, then suspends on loading the ongoing order. An exception thrown by
     * that load is not caught here and leaves acceptOrder.
     */
    private suspend fun handleUcoreFailure(info: OrderInfo): OrderEditResult.GetOrderDetail {
        flowMonitor.reportError(
            OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_API_UCORE_FAILED,
            info.uuid,
            errorCode = 10015
        )
        if(!loadingStateStore.isDeliveryErrorBlacklisted(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_API_UCORE_FAILED
            )) {
            loadingStateStore.reportImperfectDeliveryOrderError(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_API_UCORE_FAILED
            )
            delayer.setFlag(false)
        }
        publishTakenOrder(info)
        return fetchOrderDetails(info.uuid)
    }

    /**
     * The only non-success path that sends no PickupFailed event. The result carries just the
     * order uuid.
     */
    private suspend fun handleOrderUpdateNotConfirmed(info: OrderInfo): OrderEditResult.OrderEditOutcome.OrderEditNotConfirmed {
        flowMonitor.reportError(
            OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_ORDER_UPDATE_NOT_CONFIRMED,
            info.uuid,
            errorCode = 22002
        )
        if(!loadingStateStore.isDeliveryErrorBlacklisted(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_ORDER_UPDATE_NOT_CONFIRMED
            )) {
            loadingStateStore.reportImperfectDeliveryOrderError(
                OrderFlowMonitor.OrderFlowErrorCode.START_LOADING_ORDER_UPDATE_NOT_CONFIRMED
            )
            delayer.setFlag(false)
        }
        return OrderEditResult.OrderEditOutcome.OrderEditNotConfirmed(info.uuid)
    }

    /**
     * Builds the event from info with the tag "taken_order_details", so every path that calls this
     * sends the same tag.
     */
    private fun publishTakenOrder(info: OrderInfo) {
        eventBus.sendDescribedEvent(
            OrderEventDataFiller.fillOrderEventData(PickupEvent.PickupFailed("taken_order_details"), info)
        )
    }

    // Falls back to (0, 0) when no location is known
    private fun getCurrentLocation(): LatLng {
        return locationProvider.getLocation() ?: LatLng(0.0, 0.0)
    }
    /**
     * Wraps whatever loadOngoingOrder returns without checking it.
     */
    private suspend fun fetchOrderDetails(orderId: String): OrderEditResult.GetOrderDetail {
        return OrderEditResult.GetOrderDetail(placeRepository.loadOngoingOrder(orderId))
    }
}
