/*
 * Holds two TextState values and a PriceSummaryState, and toString prints them under fixed labels.
 */
package app.driver

data class EndpointTriple(val first: TextState, val second: TextState, val third: PriceSummaryState) {

    override fun toString(): String = "hky(OOOO=$first, OOoo=$second, OOoO=$third)"
}
