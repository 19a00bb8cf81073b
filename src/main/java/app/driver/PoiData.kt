package app.driver

import com.garterio.global.driver.common.entity.LatLng

/**
 * One stop of a route drawn on the order map: its id, position, name and address. The map view
 * model builds it from a stop (loc), the map controller reads the position as latLng.
 */
data class PoiData(
    val id: String,
    val loc: LatLng,
    val name: String,
    val address: String,
) {
    val latLng: LatLng get() = loc
}
