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
