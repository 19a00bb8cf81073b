/*
 * A plain value holder pairing two flags, active and visible, with a label; equality compares all
 * three fields.
 */
package app.driver

data class ToggleState(
    val active: Boolean,
    val label: String,
    val visible: Boolean
)
