/*
 * Groups selectable reasons with an optional other reason; every field is nullable, so readers
 * must handle missing values.
 */
package app.driver

data class PodFailedReasonResult(
    val reasonList: List<Reason>?,
    val otherReason: OtherReason?
) {
    data class Reason(
        val key: String?,
        val displayText: String?
    )

    data class OtherReason(
        val key: String?,
        val isShow: Boolean?,
        val displayText: String?
    )
}
