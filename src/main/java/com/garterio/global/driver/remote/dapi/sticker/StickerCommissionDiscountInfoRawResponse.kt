/*
 * Decodes the sticker commission discount reply from the remote API into a serializable data class
 * that meets DapiResponse through ret and msg. Defaults on every field let missing keys decode
 * without error.
 */
package com.garterio.global.driver.remote.dapi.sticker

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without a data object still yields a non-null data, built with every property null.
 */
@Serializable
data class StickerCommissionDiscountInfoRawResponse(

    override val ret: Int = 0,
    override val msg: String = "",
    val data: StickerCommissionDiscountInfoRawData = StickerCommissionDiscountInfoRawData(),

    ) : DapiResponse {

    /**
     * Null marks an absent key, so callers can tell it apart from false or zero.
     */
    @Serializable
    data class StickerCommissionDiscountInfoRawData(
        @SerialName("enabled_sticker") val enabledSticker: Boolean? = null,
        @SerialName("installed_sticker") val installedSticker: Boolean? = null,
        @SerialName("require_retention_check") val requireRetentionCheck: Boolean? = null,
        @SerialName("max_sticker_commission_discount") val maxStickerCommissionDiscount: Int? = null,
        @SerialName("sticker_center_url") val stickerCenterUrl: String? = null,
        @SerialName("actual_sticker_commission_discount") val actualStickerCommissionDiscount: Int? = null,
        @SerialName("refresh_interval") val refreshInterval: Int? = null,
    )


}
