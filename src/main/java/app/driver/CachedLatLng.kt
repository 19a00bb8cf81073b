/*
 * Plain latitude/longitude pair that the location repository loads and saves.
 */
package app.driver

data class CachedLatLng(
    val latitude: Double,
    val longitude: Double,
)
