/*
 * Pairs two stops, either of which may be null, with a custom string form.
 */
package app.driver

data class AddressPair(
    val first: OrderStop?,
    val second: OrderStop?
) {
    override fun toString(): String = "hfx(OOOo=$first, OOoo=$second)"
}
