/*
 * Models a decoded ad response: status fields from DapiResponse plus a list of ad entries with
 * display, link, share and action fields.
 */
package com.garterio.global.driver.remote.dapi.ad

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a payload lacking ret, msg or data still decode; data then becomes an empty list.
 */
@Serializable
data class AdRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: List<Data> = emptyList(),
) : DapiResponse {

    /**
     * Every field defaults to null, so absent keys decode as null; SerialName maps the snake_case
     * keys.
     */
    @Serializable
    data class Data(
        @SerialName("ad_id")     val adId: Int? = null,
        val title: String? = null,
        @SerialName("img_url")   val imgUrl: String? = null,
        val url: String? = null,
        @SerialName("can_share") val canShare: Int? = null,
        @SerialName("share_title")   val shareTitle: String? = null,
        @SerialName("share_content") val shareContent: String? = null,
        @SerialName("share_icon_url") val shareIconUrl: String? = null,
        @SerialName("share_url")     val shareUrl: String? = null,
        @SerialName("action_type")   val actionType: Int? = null,
        val position: String? = null,
    )
}
