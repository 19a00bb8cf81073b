/*
 * Describes one style as a type string paired with a value string.
 */
package app.driver

data class StyleDataResponse(
        val type: String,
        val value: String
)
