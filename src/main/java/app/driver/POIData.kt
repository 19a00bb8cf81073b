/*
 * Holds a place's city id, coordinates, address text and display name.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng

data class POIData(
    val cityId: String,
    val latLng: LatLng,
    val address: String,
    val name: String,
)
