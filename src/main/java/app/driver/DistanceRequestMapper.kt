package app.driver

/**
 * 将 [OrderDistanceArgs] 映射为距离请求 [Measurement]。
 */
fun OrderDistanceArgs.toDistanceRequest(): Measurement = Measurement(
    label = orderUuid,
    count = distanceType,
    minValue = fromLat,
    maxValue = fromLon,
    average = toLat,
    total = toLon,
    timestamp = orderVehicleId,
    unit = orderBizLine
)
