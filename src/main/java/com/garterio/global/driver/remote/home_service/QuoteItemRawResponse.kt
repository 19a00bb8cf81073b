/*
 * Models a quote response from the remote service as a status code, a message and a nested payload
 * holding the quote text, its author and a share image URL.
 */
package com.garterio.global.driver.remote.home_service

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization accepts JSON that omits any of these
 * keys.
 */
@Serializable
data class QuoteItemRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
) : DapiResponse {
    /**
     * The image URL is read from the JSON key "share_image_url".
     */
    @Serializable
    data class Data(
        val content: String = "",
        val author: String = "",
        @SerialName("share_image_url")
        val shareImageUrl: String = ""
    )
}
