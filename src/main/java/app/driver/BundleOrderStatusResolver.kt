/*
 * Turns an order's status, its stops and its bundle orders into an OrderStatus. Completed and
 * cancelled statuses decide the result at once. Other statuses depend on whether any bundle order
 * is ACTIVE, and then on the proof status of the stops. refreshStatus keeps Created and Accepted
 * as they are and recomputes any other value from the stops alone.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class BundleOrderStatusResolver @Inject constructor() {

    /**
     * Any status not named in the first two branches, including null, reaches the bundle check.
     * Example: status null, one ACTIVE bundle order and a stop with pickup proof PENDING gives
     * InTransit.
     */
    fun resolveStatus(
        stops: List<OrderStop>,
        status: OrderInfo.Status?,
        bundleOrders: Map<String, BundleOrder>,
    ): OrderStatus {
        return when (status) {
            OrderInfo.Status.COMPLETED,
            OrderInfo.Status.DRIVER_COMPLETED,
            OrderInfo.Status.ABNORMAL_COMPLETED,
            -> OrderStatus.Accepted

            OrderInfo.Status.USER_CANCELLED,
            OrderInfo.Status.DRIVER_REJECTED,
            OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS,
            -> OrderStatus.Created

            else -> {
                if (hasActiveOrder(bundleOrders)) {
                    stops.findPendingStatus()
                } else {
                    OrderStatus.Created
                }
            }
        }
    }

    /**
     * Unlike resolveStatus, this never checks the bundle orders, so an InTransit or Completed
     * value is rebuilt from the stops alone.
     */
    fun refreshStatus(current: OrderStatus, stops: List<OrderStop>): OrderStatus {
        return when (current) {
            OrderStatus.Created,
            OrderStatus.Accepted,
                -> current

            else -> stops.findPendingStatus()
        }
    }

    /**
     * One stop whose action status is PickUpProofStatus.PENDING or DropOffProofStatus.PENDING is
     * enough for InTransit. An empty list has no pending stop and yields Completed.
     */
    private fun List<OrderStop>.findPendingStatus(): OrderStatus {
        val hasPendingStop = any { stop ->
            when (stop.action.status) {
                PickUpProofStatus.PENDING,
                DropOffProofStatus.PENDING,
                    -> true

                else -> false
            }
        }

        return if (hasPendingStop) {
            OrderStatus.InTransit
        } else {
            OrderStatus.Completed
        }
    }

    /**
     * An empty map yields false, which makes resolveStatus return Created.
     */
    private fun hasActiveOrder(bundleOrders: Map<String, BundleOrder>): Boolean {
        return bundleOrders.values.any {
            it.bundleOrderStatus == BundleOrderStatus.ACTIVE
        }
    }
}
