/*
 * Pair of optional title and subtitle strings, both nullable.
 */
package app.driver

data class PlaceLabel(
    val title: String?,
    val subtitle: String?,
)
