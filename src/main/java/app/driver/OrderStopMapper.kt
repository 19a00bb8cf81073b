/*
 * Builds an OrderStopData from normal pickup arguments, rewrapping their lat/lon pair as a
 * LatLngPoint.
 */
package app.driver

fun OrderNormalPickupArgs.toOrderStopData() = OrderStopData(
    name = orderUuid,
    location = LatLngPoint(latLng.lat, latLng.lon),
    sequence = orderHallType,
    stopType = isIncidentally,
    address = sPickCount,
    time = orderVehicleId
)
