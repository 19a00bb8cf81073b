/*
 * Maps a sign-quit response to SignQuitDataResponse, carrying over the sticker recommendation's
 * schedule URL and grace period interval.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.SignQuitRawResponse

fun toSignQuit(response: SignQuitRawResponse): SignQuitDataResponse {
    // The recommendation stays null when the raw one is absent.
    return SignQuitDataResponse(
        winDriverSelectionStickerRecommendation = response.rawData.winDriverSelectionStickerRecommendation?.let { raw ->
            SignQuitDataResponse.WinDriverSelectionStickerRecommendation(
                scheduleUrl = raw.scheduleUrl,
                gracePeriodInterval = raw.gracePeriodInterval
            )
        }
    )
}
