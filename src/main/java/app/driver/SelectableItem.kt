/*
 * Holds one checkbox row; checked is mutable so the adapter can flip it in place.
 */
package app.driver

data class SelectableItem(
    val label: String,
    val value: String,
    val state: Boolean?,
    var checked: Boolean = false
)
