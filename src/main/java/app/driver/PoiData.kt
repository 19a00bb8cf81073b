package app.driver

import com.garterio.global.driver.common.entity.LatLng

/**
 * One stop of a route drawn on the order map: its id, position, name and address. The map view
 * model builds it from a stop (loc, and the id from the stop's id, which is its city id); the map
 * controller reads the position as latLng and the id as cityId.
 */
data class PoiData(
    val id: String,
    val loc: LatLng,
    val name: String,
    val address: String,
) {
    val latLng: LatLng get() = loc
    val cityId: String get() = id
}
