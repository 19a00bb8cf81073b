/*
 * Holds one selectable reason: its key, its display label and whether it is enabled.
 */
package app.driver

data class ReasonResult(
    val reasonKey: String, val reasonLabel: String, val isEnabled: Boolean
)
