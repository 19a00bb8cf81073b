package app.driver

/**
 * Coordinates and order identity needed to resolve one order's distance.
 */
data class OrderDistanceArgs(
    val orderUuid: String,
    val distanceType: Int,
    val fromLat: Double,
    val fromLon: Double,
    val toLat: Double,
    val toLon: Double,
    val orderVehicleId: Long,
    val orderBizLine: String,
)
