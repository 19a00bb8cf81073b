package app.driver

/**
 * Pickup args are mapped loosely, so orderHallType becomes sequence and incidentally becomes
 * stopType.
 */
fun OrderNormalPickupArgs.toOrderStopData() = OrderStopData(
    name = orderUuid,
    location = LatLngPoint(latLng.latitude, latLng.longitude),
    sequence = orderHallType,
    stopType = incidentally,
    address = sPickCount,
    time = orderVehicleId
)
