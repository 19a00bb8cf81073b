/*
 * Models payment entry configuration as entries that each carry a code, a key, a localized name
 * and text, and the payment channels they offer; the defaults let absent fields decode as empty
 * strings or lists.
 */
package com.garterio.global.driver.domain.payment

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class PaymentEntryConfigResult(
    val entries: List<EntryConfig> = emptyList()
) {
    @Serializable
    data class EntryConfig(
        @SerialName("") val entryCode: String = "",
        val entryKey: String = "",
        val i18nData: I18NData = I18NData(),
        @SerialName("channelConfig") val channelConfigs: List<ChannelConfig> = emptyList()
    )

    @Serializable
    data class ChannelConfig(
        val assetProductCode: String = "",
        val newBadge: String = "",
        val channelType: String = "",
        val i18nData: I18NData = I18NData(),
        val icon: String = "",
        val signType: String = ""
    )

    @Serializable
    data class I18NData(
        @SerializedName("name") val name: String = "",
        @SerializedName("text") val text: String = ""
    )
}
