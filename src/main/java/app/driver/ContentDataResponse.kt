/*
 * Response holding display text plus the replacements that apply to it.
 */
package app.driver

data class ContentDataResponse(
    val text: String,
    val replacements: List<ReplacementDataResponse>
)
