package app.driver

import com.garterio.global.driver.remote.pod.rawResponse.PodFailedReasonRawResponse

internal object PodFailedReasonRawResponseMapper {
    fun toPodFailedReason(raw: PodFailedReasonRawResponse): PodFailedReasonDataResponse {
        val data = raw.data
        // A missing data block gives an empty reason list, while a missing reasonList inside data
        // stays null.
        if (data == null) {
            return PodFailedReasonDataResponse(
                reasonList = emptyList(),
                otherReason = null
            )
        }
        return PodFailedReasonDataResponse(
            reasonList = data.reasonList?.map { item ->
                PodFailedReasonDataResponse.Reason(
                    key = item.key,
                    displayText = item.displayText
                )
            },
            otherReason = data.otherReason?.let { other ->
                PodFailedReasonDataResponse.OtherReason(
                    key = other.key,
                    isShow = other.isShow,
                    displayText = other.displayText
                )
            }
        )
    }
}
