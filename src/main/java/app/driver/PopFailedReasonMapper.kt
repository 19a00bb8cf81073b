/*
 * Converts the failure-reason response into the result model field by field, keeping every null as
 * is.
 */
package app.driver

object PopFailedReasonMapper {
    fun toModel(response: PopFailedReasonDataResponse): PopFailedReasonResult {
        // A null list stays null rather than becoming empty.
        val reasonList = response.reasonList?.map {
            PopFailedReasonResult.Reason(
                key = it.key,
                displayText = it.displayText
            )
        }
        // Likewise, a missing other-reason stays null.
        val otherReason = response.otherReason?.let {
            PopFailedReasonResult.OtherReason(
                key = it.key,
                isShow = it.isShow,
                displayText = it.displayText
            )
        }
        return PopFailedReasonResult(
            reasonList = reasonList,
            otherReason = otherReason
        )
    }
}
