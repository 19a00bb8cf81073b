package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.remote.arg.LatLngArg

/**
 * Copies latitude and longitude unchanged into the remote request argument.
 */
fun toArg(lng: LatLng) = LatLngArg(
    latitude = lng.latitude,
    longitude = lng.longitude,
)

/** The receiver form that the order action calls use (location.toArg()). */
@JvmName("latLngToArg")
fun LatLng.toArg() = toArg(this)
