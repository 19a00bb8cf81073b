package app.driver

import com.garterio.global.driver.remote.dapi.order.SignQuitRawResponse

fun toSignQuit(response: SignQuitRawResponse): SignQuitDataResponse {
    return SignQuitDataResponse(
        recommendation = response.rawData.recommendation?.let { raw ->
            SignQuitDataResponse.WinDriverSelectionStickerRecommendation(
                scheduleUrl = raw.scheduleUrl,
                gracePeriodInterval = raw.gracePeriodInterval
            )
        }
    )
}
