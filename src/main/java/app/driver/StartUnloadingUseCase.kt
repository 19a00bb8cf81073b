/*
 * Asks the unloading API to start unloading one stop of an order and maps the answer to an
 * OrderDetailOutcome. The call uses the device's position, or 0.0, 0.0 when none is known.
 * Exception, Busy and OrderNotFound answers report a code to OrderFlowMonitor. Unless that code is
 * blacklisted in OrderFlowReporter, they also record it there and clear the FlagAdapter flag.
 * Exception, Forbidden and OrderNotFound answers publish a DropOffFailed event. Success and
 * OrderNotFound reload the order through OngoingOrderSafetyLoader.
 */
package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode
import app.driver.DropOffEvent.DropOffFailed
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

@Suppress("PropertyName")
class StartUnloadingUseCase @Inject constructor(
    private val ongoingOrderSafetyLoader: OngoingOrderSafetyLoader,
    private val unloadingChecker: StartUnloadingApiUseCase,
    private val locationProvider: LocationStore,
    private val flowMonitor: OrderFlowMonitor,
    private val errorStateStore: OrderFlowReporter,
    private val retryScheduler: FlagAdapter,
    private val logger : DriverLogger,
    private val eventPublisher : EventSink
) {

    suspend fun startUnloading(
        orderInfo: OrderInfo,
        stopIndex: Int
    ): OrderDetailOutcome {
        val currentLocation = locationProvider.getLocation() ?: LatLng(0.0, 0.0)

        val result = unloadingChecker.startUnloading(
            OrderStopInfo(
                orderUuid = orderInfo.uuid,
                subset = orderInfo.subset,
                latLng = currentLocation,
                index = stopIndex
            )
        )

        // An error is reported under DELIVERY_UNLOADING_API_ERROR and ends as Failure carrying
        // that exception, so getOrThrow below is only reached on success.
        result.exceptionOrNull()?.let { exception ->
            distanceLimitApiWrapper(orderInfo.uuid, exception)
            eventPublisher.sendDescribedEvent(orderInfo.toTakenOrderRecord())

            return OrderDetailOutcome.Failure(exception)
        }

        return when(val startUnloadResult = result.getOrThrow()) {
            is StartUnloadingApiUseCase.StartUnloadingResult.StartUnloadingSuccess -> {
                // A success without unloadingInfo still counts as a Failure, and the order is not
                // reloaded.
                if (startUnloadResult.unloadingInfo != null) {
                    OrderDetailOutcome.Success(
                        result = ongoingOrderSafetyLoader.loadOngoingOrder(orderInfo.uuid)
                    )
                } else {
                    OrderDetailOutcome.Failure(NullPointerException("unloadingInfo is null"))
                }
            }

            // Busy reports the distance-limit error and returns Pending instead of a failure.
            StartUnloadingApiUseCase.StartUnloadingResult.Busy -> {
                onBusy(orderInfo.uuid)
                OrderDetailOutcome.Pending
            }

            StartUnloadingApiUseCase.StartUnloadingResult.Forbidden -> {
                // Forbidden is only logged and published as an event, with no error code reported,
                // and the outcome is Idle.
                logger.wtf("while start_unloading, parameter node cannot be empty or is invalid")
                eventPublisher.sendDescribedEvent(orderInfo.toTakenOrderRecord())
                OrderDetailOutcome.Idle
            }

            StartUnloadingApiUseCase.StartUnloadingResult.OrderNotFound -> {
                // Reports the not-found code, then still reloads the order so the caller gets
                // fresh details.
                noOrdersApiWrapper(orderInfo, orderInfo.uuid, 10015)
                OrderDetailOutcome.GetOrderDetail(
                    ongoingOrderSafetyLoader.loadOngoingOrder(orderInfo.uuid)
                )
            }
        }
    }



    /**
     * Uses the ApiException's errorCode when the cause is one and 0 otherwise, so for example an
     * IOException is reported with code 0.
     */
    private suspend fun distanceLimitApiWrapper(orderId: String, cause: Throwable?) {
        flowMonitor.reportError(
            OrderFlowErrorCode.DELIVERY_UNLOADING_API_ERROR,
            orderId,
            if (cause is ApiException) cause.errorCode else 0
        )
        // The blacklist check gates only the OrderFlowReporter record and the flag reset; the
        // monitor report above always happens.
        if (!errorStateStore.isDeliveryErrorBlacklisted(
                OrderFlowErrorCode.DELIVERY_UNLOADING_API_ERROR
            )
        ) {
            errorStateStore.reportImperfectDeliveryOrderError(OrderFlowErrorCode.DELIVERY_UNLOADING_API_ERROR)
            retryScheduler.setFlag(false)
        }
    }

    /**
     * Unlike the other helpers, this checks the blacklist before reporting to the monitor, and it
     * always sends the fixed code 21104.
     */
    private suspend fun onBusy(userPackageNo: String) {
        if (!errorStateStore.isDeliveryErrorBlacklisted(
                OrderFlowErrorCode.DELIVERY_UNLOADING_DISTANCE_LIMIT
            )
        ) {
            errorStateStore.reportImperfectDeliveryOrderError(OrderFlowErrorCode.DELIVERY_UNLOADING_DISTANCE_LIMIT)
            retryScheduler.setFlag(false)
        }

        flowMonitor.reportError(
            OrderFlowErrorCode.DELIVERY_UNLOADING_DISTANCE_LIMIT,
            userPackageNo,
            21104
        )
    }

    /**
     * apiCode is passed through as given, and the only caller uses 10015. This helper also
     * publishes the DropOffFailed event, so the OrderNotFound branch needs no separate send.
     */
    private suspend fun noOrdersApiWrapper(
        orderInfo: OrderInfo,
        userPackageNo: String,
        apiCode: Int
    ) {
        flowMonitor.reportError(
            OrderFlowErrorCode.DELIVERY_UNLOADING_API_UCORE_FAILED,
            userPackageNo,
            apiCode
        )
        if (!errorStateStore.isDeliveryErrorBlacklisted(
                OrderFlowErrorCode.DELIVERY_UNLOADING_API_UCORE_FAILED
            )
        ) {
            errorStateStore.reportImperfectDeliveryOrderError(OrderFlowErrorCode.DELIVERY_UNLOADING_API_UCORE_FAILED)
            retryScheduler.setFlag(false)
        }
        eventPublisher.sendDescribedEvent(orderInfo.toTakenOrderRecord())
    }


    /**
     * screenName is the same fixed value for every failure path in this class.
     */
    private fun OrderInfo.toTakenOrderRecord(): DropOffFailed {
        // Builds the event from the receiver's uuid and its status value.
        return DropOffFailed(
            orderId = uuid,
            orderStatus = this.status.value,
            screenName = "taken_order_details"
        )
    }
}
