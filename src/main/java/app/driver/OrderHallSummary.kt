/*
 * Value holder for one order in the hall: its number, a sequence integer and its location.
 */
package app.driver

data class OrderHallSummary(
    val orderNo: String,
    val sequence: Int,
    val location: LatLngPoint
) {
    override fun toString(): String = "imy(OOO0=$orderNo, OOoo=$sequence, OOoO=$location)"
}
