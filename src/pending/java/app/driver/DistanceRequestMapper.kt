package app.driver

/**
 * 将 [OrderDistanceArgs] 映射为距离请求 [Measurement]。
 */
fun OrderDistanceArgs.toDistanceRequest(): Measurement = Measurement(
    orderUuid = orderUuid,
    distanceType = distanceType,
    fromLat = fromLat,
    fromLon = fromLon,
    toLat = toLat,
    toLon = toLon,
    orderVehicleId = orderVehicleId,
    orderBizLine = orderBizLine
)
