/*
 * Failure-reason response in which every list, object and field is nullable, so readers must
 * handle absent values.
 */
package app.driver

data class PodFailedReasonDataResponse(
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
