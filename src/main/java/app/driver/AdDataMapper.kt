/*
 * Converts raw ad records from the remote layer into app-level ad data. Every field is copied
 * unchanged except the placement, which mapAdDataList passes through mapAdPosition to turn a
 * string into an enum.
 */
package app.driver

import com.garterio.global.driver.data.ad.AdDataResponse
import com.garterio.global.driver.remote.dapi.ad.AdRawResponse

object AdDataMapper {

    fun mapAdDataList(list: List<AdRawResponse.Data>): List<AdDataResponse.Data> = list.map {
        AdDataResponse.Data(
            adId = it.adId,
            title = it.title,
            imgUrl = it.imgUrl,
            url = it.url,
            canShare = it.canShare,
            shareTitle = it.shareTitle,
            shareContent = it.shareContent,
            shareIconUrl = it.shareIconUrl,
            shareUrl = it.shareUrl,
            actionType = it.actionType,
            position = mapAdPosition(it.position),
        )
    }

    /**
     * Matching is exact and case-sensitive, so "wallet_bottom", null or any unlisted server value
     * falls to UNKNOWN instead of throwing.
     */
    fun mapAdPosition(position: String?): AdDataResponse.Data.Position = when (position) {
        "WALLET_BOTTOM" -> AdDataResponse.Data.Position.WALLET_BOTTOM
        "INBOX_NEWS" -> AdDataResponse.Data.Position.INBOX_NEWS
        "OFF_DUTY_BACKGROUND" -> AdDataResponse.Data.Position.OFF_DUTY_BACKGROUND
        "ORDERHALL_POP_UP" -> AdDataResponse.Data.Position.ORDERHALL_POP_UP
        else -> AdDataResponse.Data.Position.UNKNOWN
    }
}
