/*
 * Copies latitude and longitude one to one between the stored and cached location types, without
 * conversion or validation.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.local.location.LocalLocationLatLng

class LocationMapper @Inject constructor() {
    fun toLatLngModel(
        lng: LocalLocationLatLng
    ) = CachedLatLng(
        latitude = lng.latitude,
        longitude = lng.longitude
    )

    fun toLocalLatLng(
        latLng: CachedLatLng
    ) = LocalLocationLatLng(
        latitude = latLng.latitude,
        longitude = latLng.longitude
    )
}
