package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized form is the JSON object of the order info response; the nested classes are its item
 * shapes, each defaulting every field so absent keys decode without error.
 */
@Serializable
class OrderInfoRawResponse {

    @Serializable
    data class VehicleStdPriceItemRawInfo(
        val name: String = "",
    )

    /**
     * Image and item names map from snake_case keys.
     */
    @Serializable
    data class SpecReqPriceItemRawInfo(
        val name: String = "",
        @SerialName("img_url") val imageUrl: String = "",
        @SerialName("item_name") val itemName: String = "",
    )

    /**
     * Field names here have no SerialName, so JSON keys must match the Kotlin names exactly;
     * JvmField exposes them as plain Java fields.
     */
    @Serializable
    data class WaitFeeRawInfo(
        @JvmField val freeMinutes: Int = 0,
        @JvmField val description: String = "",
        @JvmField val chargeType: Int = 0,
        @JvmField val chargeUnit: Int = 0,
        @JvmField val cfgTxt: String = "",
        @JvmField val freeMin: Int = 0,
        @JvmField val passEachMin: Int = 0,
        @JvmField val passEachFen: Long = 0,
        @JvmField val amount: Long = 0,
        @JvmField val label: String = "",
        @JvmField val feeAmount: Long = 0,
        @JvmField val maxFee: Long = 0,
    ) {
        companion object
    }

    @Serializable
    data class SaverTranslationRawConfigResponse(
        @SerialName("label_name") val labelName: String = "",
        @SerialName("dialog_title") val dialogTitle: String = "",
        @SerialName("dialog_content") val dialogContent: String = "",
    ) {
        companion object
    }

    companion object
}
