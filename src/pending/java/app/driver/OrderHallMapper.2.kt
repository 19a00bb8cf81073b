package app.driver

/**
 * The name becomes orderNo and the level becomes sequence; the location is copied into a new
 * LatLngPoint.
 */
fun LocationInfo.toOrderHallSummary() = OrderHallSummary(
    orderNo = name,
    sequence = level,
    location = LatLngPoint(location.latitude, location.longitude)
)
