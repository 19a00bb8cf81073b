/*
 * Describes a serializable response: a status code and message from DapiResponse, plus a list of
 * entries that each nest channel configs. Every field has a default, so absent JSON keys decode to
 * empty values instead of failing.
 */
package com.garterio.global.driver.remote.dapi.payment

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaymentEntryConfigRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: List<RawData> = emptyList(),
) : DapiResponse {

    @Serializable
    data class RawData(
        val bizType: String = "",
        val entryKey: String = "",
        /** Localized texts kept as a raw JSON string */
        val i18nJson: String = "",
        val channelConfig: List<ChannelRawConfig> = emptyList(),
    )

    /**
     * Channel values stay plain strings; nothing here parses or checks them.
     */
    @Serializable
    data class ChannelRawConfig(
        val assetProductCode: String = "",
        val newBadge: String = "",
        val channelType: String = "",
        /** Localized texts kept as a raw JSON string */
        val i18nJson: String = "",
        val icon: String = "",
        val signType: String = "",
    )
}
