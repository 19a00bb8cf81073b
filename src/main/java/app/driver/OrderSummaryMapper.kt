package app.driver

internal object OrderSummaryMapper {
    /** Map an [OrderStopInfo] to an [OrderSummary2] */
    fun toOrderSummary(response: OrderStopInfo): OrderSummary2 {
        // Copies fields one to one; index becomes position and latLng becomes location.
        return OrderSummary2(
            orderId = response.orderUuid,
            subset = response.subset,
            location = response.latLng,
            position = response.index,
        )
    }
}
