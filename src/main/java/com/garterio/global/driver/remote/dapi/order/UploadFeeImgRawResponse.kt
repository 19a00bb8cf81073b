package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a body missing ret, msg or data still decodes, giving 0, an
 * empty string and an empty RawData.
 */
@Serializable
data class UploadFeeImgRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    // Text form uses the short field labels instead of the property names.
    override fun toString(): String = "UploadFeeImgRawResponse(OOOo=$ret, OOO0=$msg, OOoO=$data)"

    /**
     * The JSON key is img_url; a missing key leaves imgUrl as an empty string rather than failing
     * decoding.
     */
    @Serializable
    data class RawData(
        @SerialName("img_url") val imgUrl: String = ""
    ) {

        // Text form uses the short field label instead of the property name.
        override fun toString(): String = "RawData(OOOO=$imgUrl)"
    }
}
