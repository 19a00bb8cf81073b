/*
 * Copies a CachedLatLng's coordinates into the shared LatLng entity.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng

fun CachedLatLng.toLatLng(): LatLng =
    LatLng(
        latitude = latitude,
        longitude = longitude
    )
