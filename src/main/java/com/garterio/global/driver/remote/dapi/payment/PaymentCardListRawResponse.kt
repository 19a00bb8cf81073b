/*
 * Maps the JSON reply of the payment card list request onto kotlinx.serialization classes: the
 * outer object carries the ret and msg status fields required by DapiResponse plus a data object.
 * That data object holds the card list and an optional last-used payment method, both built from
 * the same card shape. Nested objects fall back to their own defaults, so an absent data key
 * yields an empty card list and no last method.
 */
package com.garterio.global.driver.remote.dapi.payment

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Raw response of the payment card list request.
 *
 * All fields have defaults, so missing keys fall back to empty values.
 */
@Serializable
data class PaymentCardListRawResponse(
    @SerialName("ret")           override val ret: Int     = 0,
    @SerialName("msg")           override val msg: String = "",
    @SerialName("data")          val data: RawData        = RawData()
) : DapiResponse {

    /**
     * The snake_case keys card_list and last_payment_method map to camelCase properties here. An
     * absent card list decodes to an empty list, while an absent last method stays null rather
     * than becoming a card with empty fields, so callers must null-check it.
     */
    @Serializable
    data class RawData(
        @SerialName("card_list")            val cardList: List<RawCard> = emptyList(),
        @SerialName("last_payment_method")  val lastPaymentMethod: RawCard? = null
    )

    /**
     * All fields are Strings that default to empty.
     */
    @Serializable
    data class RawCard(
        @SerialName("contractNo")          val contractNo: String       = "",
        @SerialName("signType")            val signType: String         = "",
        @SerialName("assetProductCode")    val assetProductCode: String = "",
        @SerialName("channelType")         val channelType: String      = "",
        @SerialName("i18nJson")            val i18nJson: String         = "",
        @SerialName("binCode")             val binCode: String          = "",
        @SerialName("lastFour")            val lastFour: String         = "",
        @SerialName("bankName")            val bankName: String         = "",
        @SerialName("validDate")           val validDate: String        = "",
        @SerialName("cardScheme")          val cardScheme: String       = "",
        @SerialName("schemeIconUrl")                val schemeIconUrl: String            = "",
        @SerialName("icon")                         val icon: String                     = "",
        @SerialName("channelName")         val channelName: String      = "",
        @SerialName("validStatus")         val validStatus: String      = ""
    )
}
