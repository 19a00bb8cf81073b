/*
 * Carries one order's distance request: ids, distance type, coordinates, vehicle and business
 * line.
 */
package app.driver

data class OrderDistanceArgs(
    val orderUuid: String,
    val distanceType: Int,
    val fromLat: Double,
    val fromLon: Double,
    val toLat: Double,
    val toLon: Double,
    val orderVehicleId: Long,
    val orderBizLine: String,
) {
    /**
     * Parameters map positionally onto the constructor (connModeType to distanceType, startLat to
     * fromLat), so reordering either list swaps same-typed values without a compile error.
     */
    companion object {
        /** The argument names OrderPickUpDistanceHelper builds the request with. */
        operator fun invoke(
            orderId: String,
            connModeType: Int,
            startLat: Double,
            startLng: Double,
            endLat: Double,
            endLng: Double,
            vehicleId: Long,
            bizLine: String,
        ) = OrderDistanceArgs(orderId, connModeType, startLat, startLng, endLat, endLng, vehicleId, bizLine)
    }
}
