/*
 * Same shape as the subtitle response: non-null text plus replacement entries.
 */
package app.driver

data class TitleDataResponse(
    val text: String,
    val replacements: List<ReplacementDataResponse>
)
