/*
 * Holds nested optional settings: an enabled flag and a label, plus a window with a timestamp, two
 * labels and three bounds; every field defaults to null.
 */
package app.driver

data class FilterOptions(
    val enabled: Boolean? = null,
    val label: String? = null,
    val window: Window? = null
) {
    data class Window(
        val bounds: Bounds? = null,
        val timestamp: Long? = null,
        val firstLabel: String? = null,
        val secondLabel: String? = null
    ) {
        data class Bounds(
            val first: Long? = null,
            val second: Long? = null,
            val third: Long? = null
        )
    }
}
