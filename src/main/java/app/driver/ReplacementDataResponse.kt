/*
 * Bundles text, a placeholder string and a list of style entries together.
 */
package app.driver

data class ReplacementDataResponse(
        val text: String,
        val placeholder: String,
        val styles: List<StyleDataResponse>
)
