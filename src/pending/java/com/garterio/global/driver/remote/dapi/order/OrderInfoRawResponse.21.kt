package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds no state of its own; it only namespaces the raw wait-fee payload type so it is serialized
 * under this response.
 */
@Serializable
class OrderInfoRawResponse {

    /**
     * Property names do not follow their wire keys, so read each field by its SerialName. Every
     * field has a default, so a missing key decodes to zero or an empty string.
     */
    @Serializable
    data class WaitFeeRawInfo(
        @SerialName("type")
        val freeMinutes: Int = 0,
        @SerialName("type_time_str")
        val description: String = "",
        @SerialName("type_left_time_sec")
        val chargeType: Int = 0,
        @SerialName("type_control_button")
        val chargeUnit: Int = 0,
        @SerialName("cfg_txt")
        val cfgTxt: String = "",
        @SerialName("cfg_free_min")
        val freeMin: Int = 0,
        @SerialName("cfg_pass_each_min")
        val passEachMin: Int = 0,
        @SerialName("cfg_pass_each_fen")
        val passEachFen: Long = 0,
        @SerialName("cfg_limit_price_fen")
        val amount: Long = 0,
        @SerialName("vehicle_name_tip")
        val label: String = "",
        @SerialName("type_pass_time_sec")
        val feeAmount: Long = 0,
        @SerialName("type_start_time_sec")
        val maxFee: Long = 0,
    )
}
