/*
 * Holds two TextState values, and toString prints them under short fixed labels.
 */
package app.driver

data class EndpointPair(val first: TextState, val second: TextState) {

    override fun toString(): String = "hkh(OOOo=$first, OOOO=$second)"
}
