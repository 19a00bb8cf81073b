/*
 * Converts a common-entity LatLng into a LatLngPoint, copying both coordinates.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng

fun LatLng.toLatLngPoint() = LatLngPoint(latitude, longitude)
