/*
 * Lists selectable failure reasons plus an optional other reason. Every field is nullable, so
 * callers must handle missing keys and text.
 */
package app.driver

data class PopFailedReasonResult(
    val reasonList: List<Reason>?,
    val otherReason: OtherReason?,
) {
    data class Reason(
        val key: String?,
        val displayText: String?,
    )

    data class OtherReason(
        val key: String?,
        val isShow: Boolean?,
        val displayText: String?,
    )
}
