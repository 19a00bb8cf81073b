/*
 * Value pair of two strings whose toString prints a fixed custom format.
 */
package app.driver

data class StringPair(val first: String = "", val second: String = "") {
    override fun toString(): String = "jkr(OOoO=$first, OOO0=$second)"
}
