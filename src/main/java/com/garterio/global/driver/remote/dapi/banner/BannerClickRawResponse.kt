/*
 * Maps the banner-click JSON reply onto nested serializable classes: ret and msg satisfy
 * DapiResponse, while data carries the banner type and a payload with an optional grace period.
 */
package com.garterio.global.driver.remote.dapi.banner

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerClickRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
) : DapiResponse {

    /**
     * Absent keys decode to 0 and an empty Payload, never null.
     */
    @Serializable
    data class Data(
        @SerialName("banner_type")
        val bannerType: Int = 0,
        val payload: Payload = Payload()
    )

    @Serializable
    data class Payload(
        @SerialName("click_no")
        val clickNo: Int = 0,
        @SerialName("grace_period")
        val gracePeriod: GracePeriod? = null
    )

    /**
     * With no defaults, a grace_period missing title or description fails decoding.
     */
    @Serializable
    data class GracePeriod(
        val title: String,
        val description: String,
        @SerialName("remaining_actions")
        val remainingActions: List<RemainingAction> = emptyList()
    )

    /**
     * Every field is required; url is read from redirect_url.
     */
    @Serializable
    data class RemainingAction(
        val tips: String,
        val title: String,
        val status: Int,
        @SerialName("redirect_url")
        val url: String
    )
}
