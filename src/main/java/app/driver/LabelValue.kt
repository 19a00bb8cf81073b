/*
 * Holds a pair of strings, a label and a value, which toString prints together.
 */
package app.driver

data class LabelValue(
    val label: String,
    val value: String
) {
    override fun toString(): String = "gbu(OOoo=$label, OOOo=$value)"
}
