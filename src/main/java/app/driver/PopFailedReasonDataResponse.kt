/*
 * Nullable payload of keyed failure-reason texts, plus an optional other-reason entry carrying a
 * visibility flag.
 */
package app.driver

data class PopFailedReasonDataResponse(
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
