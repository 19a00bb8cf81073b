/*
 * Holds a serializable currency-format response, where ret and msg satisfy DapiResponse and data
 * carries formatting settings.
 */
package com.garterio.global.driver.remote.dapi.common

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so a body without data decodes to a config built from defaults.
 */
@Serializable
data class CurrencyRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: CurrencyRawConfigResponse = CurrencyRawConfigResponse()
) : DapiResponse {

    /**
     * SerialName maps the snake_case keys; commission precision stays null when its key is absent.
     */
    @Serializable
    data class CurrencyRawConfigResponse(
        val code: String = "",
        val symbol: String = "",
        @SerialName("standard_unit") val standardUnit: String = "",
        val rate: Int = 100,
        @SerialName("seg_len") val segLen: Int = 3,
        @SerialName("seg_mark") val segMark: String = ",",
        @SerialName("decimal_mark") val decimalMark: String = ".",
        @SerialName("precision_len") val precisionLen: Int = 1,
        @SerialName("commission_precision_len_frontend") val precisionLenCommission: Int? = null,
        @SerialName("price_rate") val priceRate: Int = 1
    )
}
