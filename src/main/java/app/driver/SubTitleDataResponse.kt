/*
 * Non-null text paired with a non-null list of replacement entries.
 */
package app.driver

data class SubTitleDataResponse(
    val text: String,
    val replacements: List<ReplacementDataResponse>
)
