/*
 * A value record of one stop: its name, location, sequence, stop type code, address and a Long
 * time.
 */
package app.driver

data class OrderStopData(
    val name: String,
    val location: LatLngPoint,
    val sequence: Int,
    val stopType: Int,
    val address: String,
    val time: Long
) {
    override fun toString(): String =
        "ink(OOoO=$name, OOOo=$location, OOO0=$sequence, OOOO=$stopType, OoOO=$address, OOoo=$time)"
}
