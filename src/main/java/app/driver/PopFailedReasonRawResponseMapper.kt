package app.driver

import com.garterio.global.driver.remote.pop.rawResponse.PopFailedReasonRawResponse

internal object PopFailedReasonRawResponseMapper {
    fun toPopFailedReason(raw: PopFailedReasonRawResponse): PopFailedReasonDataResponse {
        val data = raw.data
        // A missing data block gives an empty reason list, while a missing reasonList inside data
        // stays null.
        if (data == null) {
            return PopFailedReasonDataResponse(
                reasonList = emptyList(),
                otherReason = null
            )
        }
        return PopFailedReasonDataResponse(
            reasonList = data.reasonList?.map { item ->
                PopFailedReasonDataResponse.Reason(
                    key = item.key,
                    displayText = item.displayText
                )
            },
            otherReason = data.otherReason?.let { other ->
                PopFailedReasonDataResponse.OtherReason(
                    key = other.key,
                    isShow = other.isShow,
                    displayText = other.displayText
                )
            }
        )
    }
}
