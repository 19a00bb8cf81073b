/*
 * Holds a named place with an integer level and its latitude and longitude.
 */
package app.driver

data class LocationInfo(
    val name: String,
    val level: Int,
    val location: LatLng
) {
    override fun toString(): String = "jgm(OOOO=$name, OOOo=$level, OOoo=$location)"

    data class LatLng(val lat: Double, val lng: Double)
}
