/*
 * Runs a pick-up attempt for one order by logging a missing uuid, handing the order to the view
 * model's ride-hailing or normal pick-up handler, and then setting the loading flag to false.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.isBlankOrNull
import app.driver.logEmptyOrderUuid
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.CoroutineScope

internal class AttemptToPickUpOrderAction(
    private val order: OrderInfo,
    private val model: RecordOrderDetailNewViewModel,
    private val isLocationPermissionOpen: Boolean,
    private val addressInfo: AddressInfo,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ): Unit = with(model) {
        if (order.uuid.isBlankOrNull()) {
            logEmptyOrderUuid(
                logger,
                tag = this::class.java.simpleName,
                from = "ongoingToLoadingStatusHandler.toLoading"
            )
        }

        // Only RIDE_HAILING and NORMAL_ORDER reach a handler. The ride-hailing path gets no
        // address, while the normal path also receives addressInfo.
        when (order.orderFlowType) {
            OrderInfo.OrderFlowType.RIDE_HAILING -> {
                attemptToPickUpRideHailing(
                    orderInfo = order,
                    isLocationPermissionOpen = isLocationPermissionOpen,
                )
            }

            OrderInfo.OrderFlowType.NORMAL_ORDER -> {
                attemptToPickUpNormal(order, addressInfo, isLocationPermissionOpen)
            }

            else -> Unit // other order flow types are ignored
        }
        // This line runs after the chosen handler completes, or immediately for ignored flow
        // types.
        loadingState.value = false
    }
}
