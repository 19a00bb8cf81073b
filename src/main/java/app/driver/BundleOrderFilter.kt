/*
 * Decides which stops in a bundled order list still need work, and offers lookup and replacement
 * of stops by their remarks key. filterActiveOrders looks up each stop's cached bundle order by
 * contactName and applies either the drop-off rule or the pick-up rule. The drop-off rule also
 * needs the matching pick-up status, which it finds by scanning the same list for the pick-up
 * stop. The utility methods never modify the input list: they return either a found element or a
 * new list.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import javax.inject.Inject

class BundleOrderFilter @Inject constructor() {

    fun filterActiveOrders(
        items: List<OrderStop>,
        cachedBundleOrderMap: Map<String, BundleOrder>
    ): List<OrderStop> =
        items.filter { orderItem ->
            val bundleOrder = cachedBundleOrderMap[orderItem.contactName]
            // A stop whose contactName is missing from the cache gets a null status, which both
            // predicates treat as ineligible, so the stop is dropped.
            val orderStatus = bundleOrder?.bundleOrderStatus
            when (orderItem) {
                is BundleOrder.DropOffStop -> {
                    isDropOffEligible(
                        dropOffStatus = orderItem.proof2.proofStatus,
                        pickUpStatus = findPickUpStatus(orderItem.contactName, items),
                        orderStatus = orderStatus
                    )
                }

                is BundleOrder.AbstractStop -> {
                    isPickUpEligible(
                        pickUpStatus = orderItem.proof.proofStatus,
                        orderStatus = orderStatus
                    )
                }
            }

        }

    // --- Predicates ---

    private fun isDropOffEligible(
        dropOffStatus: DropOffProofStatus,
        pickUpStatus: PickUpProofStatus?,
        orderStatus: BundleOrderStatus?
    ): Boolean {
        if (orderStatus != BundleOrderStatus.ACTIVE) return false
        // A drop-off stays hidden until its pick-up is in the list and has not failed; for
        // example, a PENDING drop-off whose pick-up is POP_STATUS_FAILED is filtered out.
        if (pickUpStatus == null || pickUpStatus == PickUpProofStatus.POP_STATUS_FAILED) return false
        return when (dropOffStatus) {
            DropOffProofStatus.POD_STATUS_SIGNED,
            DropOffProofStatus.POD_STATUS_DELIVERED -> false
            DropOffProofStatus.PENDING,
            DropOffProofStatus.POD_STATUS_FAILED -> true
        }
    }

    private fun isPickUpEligible(
        pickUpStatus: PickUpProofStatus?,
        orderStatus: BundleOrderStatus?
    ): Boolean {
        return orderStatus == BundleOrderStatus.ACTIVE &&
                pickUpStatus != PickUpProofStatus.POP_STATUS_PICKED_UP
    }

    // --- Finders ---

    private fun findPickUpStatus(
        contactName: String,
        items: List<OrderStop>
    ): PickUpProofStatus? {
        // find returns the first match, so if there are duplicates, the earliest pick-up stop in
        // the list decides.
        return items
            .find { item ->
                when (item) {
                    is BundleOrder.DropOffStop -> false
                    is BundleOrder.AbstractStop.GroupStop -> {
                        // A group stop matches on its own contactName, or when any of its grouped
                        // stops has a parentBundleOrderUuid equal to that name.
                        item.contactName == contactName
                                || containsOrderId(contactName, item.groupedStopList)
                    }

                    is BundleOrder.AbstractStop.IndividualStop -> {
                        item.contactName == contactName
                    }
                }
            }
            ?.let {
                when (it) {
                    is BundleOrder.AbstractStop -> it.proof?.proofStatus
                    else -> null
                }
            }
    }

    // --- Helpers ---

    private fun containsOrderId(
        contactName: String,
        groupedStops: List<BundleOrder.AbstractStop.GroupStop.GroupedStop>
    ): Boolean {
        return groupedStops.any { it.parentBundleOrderUuid == contactName }
    }

    // --- Utility Operations ---

    fun findOrderById(
        orderId: String?,
        items: List<OrderStop>
    ): OrderStop? =
        items.firstOrNull { it.remarks == orderId }

    fun findPendingExcluding(
        excludeId: String?,
        items: List<OrderStop>,
    ): OrderStop? =
        items.firstOrNull {
            // When excludeId is null, only stops whose remarks are also null are skipped.
            it.remarks != excludeId && isPendingProof(it)
        }

    fun replaceOrder(
        items: List<OrderStop>,
        updated: OrderStop
    ): List<OrderStop> =
        items.toMutableList().apply {
            val index = indexOfFirst { it.remarks == updated.remarks }
            // If no remarks match, the copy comes back unchanged; only the first matching entry is
            // replaced.
            if (index >= 0) this[index] = updated
        }

    private fun isPendingProof(orderStop: OrderStop) =
        orderStop.action.proofStatus
            .let { it == DropOffProofStatus.PENDING || it == PickUpProofStatus.PENDING }
}
