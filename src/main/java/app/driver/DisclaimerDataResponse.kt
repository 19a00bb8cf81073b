/*
 * Response holding disclaimer text plus the replacements that apply to it.
 */
package app.driver

data class DisclaimerDataResponse(
    val text: String,
    val replacements: List<ReplacementDataResponse>
)
