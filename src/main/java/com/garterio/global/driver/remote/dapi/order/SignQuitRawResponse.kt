/*
 * Decodes a response carrying a return code, a message and a "data" object that may hold a sticker
 * recommendation with a schedule URL and a grace period interval.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to 0, "" or an empty RawData.
 */
@Serializable
data class SignQuitRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    @SerialName("data") val rawData: RawData = RawData()
) : DapiResponse {

    @Serializable
    data class RawData(
        @SerialName("win_ds_sticker_recommendation")
        val winDriverSelectionStickerRecommendation: WinDriverSelectionRecommendation? = null
    )

    /**
     * Either field may be null when its key is absent.
     */
    @Serializable
    data class WinDriverSelectionRecommendation(
        @SerialName("schedule_url")
        val scheduleUrl: String? = null,
        @SerialName("grace_period_interval")
        val gracePeriodInterval: Long? = null
    )

}
