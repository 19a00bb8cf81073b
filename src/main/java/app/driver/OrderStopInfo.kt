package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo

data class OrderStopInfo(
    val orderUuid: String,
    val subset: OrderInfo.Subset,
    val latLng: LatLng,
    val index: Int = -1
) {
    /** OrderUpdater's names for the same stop: the order, its subset and the current position. */
    constructor(orderId: String, clientOrderId: OrderInfo.Subset, currentLatLng: LatLng) :
        this(orderUuid = orderId, subset = clientOrderId, latLng = currentLatLng)

    /**
     * The override swaps field names for short labels and keeps the values as they are.
     */
    override fun toString(): String = "jgp(OOoO=$orderUuid, OOOo=$subset, OOoo=$latLng, OOO0=$index)"
}
