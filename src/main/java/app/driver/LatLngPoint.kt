/*
 * An immutable latitude and longitude pair with value equality, used as the location of orders and
 * stops.
 */
package app.driver

data class LatLngPoint(
    val latitude: Double,
    val longitude: Double
) {
    override fun toString(): String = "inb(OOOo=$latitude, OOoO=$longitude)"
}
