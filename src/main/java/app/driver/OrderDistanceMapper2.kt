/*
 * Converts a measurement into remote distance arguments, packing value pairs into comma-joined
 * strings.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.distance.OrderDistanceRemoteArgs

internal fun Measurement.toRemoteArgs(): OrderDistanceRemoteArgs =
    OrderDistanceRemoteArgs(
        formatLatLng(minValue, maxValue),
        formatLatLng(average, total),
        timestamp,
        label
    )

/**
 * Joins with a comma and no space, so 1.5 and 2.0 give "1.5,2.0".
 */
private fun formatLatLng(latitude: Double, longitude: Double): String = "$latitude,$longitude"
