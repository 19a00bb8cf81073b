/*
 * Copies a failure-reason response field by field into the result type, keeping each null where
 * the response had one.
 */
package app.driver

/**
 * Mapper for Pod Failed Reasons to convert Service to Repo Responses
 */
object PodFailedReasonMapper {
    fun toPodFailedReason(
        serviceResponse: PodFailedReasonDataResponse
    ): PodFailedReasonResult {
        // A null reason list or other reason stays null rather than becoming empty; a present list
        // maps each entry in order, so an empty list stays empty.
        return PodFailedReasonResult(
            reasonList = serviceResponse.reasonList?.map { reason ->
                PodFailedReasonResult.Reason(
                    key = reason.key,
                    displayText = reason.displayText
                )
            },
            otherReason = serviceResponse.otherReason?.let { otherReason ->
                PodFailedReasonResult.OtherReason(
                    key = otherReason.key,
                    isShow = otherReason.isShow,
                    displayText = otherReason.displayText
                )
            }
        )
    }
}
