/*
 * Dispatches a drop-off attempt for one order to the view model's normal or ride-hailing handler,
 * chosen by the order's flow type, and then clears the view model's loading flag.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.isBlankOrNull
import app.driver.logEmptyOrderUuid
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.CoroutineScope

internal class AttemptToDropOffAction(
    private val order: OrderInfo,
    private val model: RecordOrderDetailNewViewModel,
    private val addressInfo: AddressInfo,
    private val hasLocationPermission: Boolean,
    private val isMapShown: Boolean,
) {

    /**
     * A blank or null uuid is only logged, and the dispatch below still runs with the same order.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit = with(model) {
        if (order.uuid.isBlankOrNull()) {
            logEmptyOrderUuid(
                logger,
                tag = this::class.java.simpleName,
                "loadedToStartUnloadingStatusHandler.toStartUnloading"
            )
        }

        when (order.orderFlowType) {
            OrderInfo.OrderFlowType.NORMAL_ORDER -> {
                attemptToDropOffNormal(order, addressInfo, hasLocationPermission)
            }

            OrderInfo.OrderFlowType.RIDE_HAILING -> {
                attemptToDropOffRideHailing(order, hasLocationPermission, isMapShown)
            }

            else -> Unit // other order flow types are ignored
        }
        // This line runs after either suspend handler returns, or straight away for other flow
        // types.
        loadingState.value = false
    }
}
