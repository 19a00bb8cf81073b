/*
 * Copies order stop info into a stop summary, renaming orderUuid to orderId and index to position.
 */
package app.driver

internal object OrderSummaryMapper {
    /** Map an [OrderStopInfo] to an [OrderStopSummary] */
    fun toOrderSummary(response: OrderStopInfo): OrderStopSummary {
        return OrderStopSummary(
            orderId = response.orderUuid,
            subset = response.subset,
            location = response.latLng,
            position = response.index,
        )
    }
}
