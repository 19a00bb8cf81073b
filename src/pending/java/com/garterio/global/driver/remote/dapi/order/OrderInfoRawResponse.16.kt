package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderInfoRawResponse {

    /**
     * pathId falls back to 0 when path_id is absent.
     */
    @Serializable
    data class LBSMessageRawInfo(
        @SerialName("path_id") val pathId: Long = 0L
    )

    /**
     * Keys are single uppercase letters on the wire, so each field needs its SerialName; defaults
     * of 0 apply when a key is absent.
     */
    @Serializable
    data class LoadingLimitRawInfo(
        @SerialName("X") val x: Int = 0,
        @SerialName("K") val k: Int = 0,
        @SerialName("Z") val z: Int = 0,
        @SerialName("Y") val y: Int = 0
    )

    /**
     * All fields default to null, so a payload missing any key still decodes.
     */
    @Serializable
    data class PbDetailsRawInfo(
        val categories: List<PbDetailsCategoryRawInfo>? = null,
        @SerialName("driver_earning_text") val driverEarningText: String? = null,
        @SerialName("driver_earning") val driverEarning: Long? = null,
        @SerialName("order_earning_text") val orderEarningText: String? = null,
        @SerialName("order_earning") val orderEarning: Long? = null,
        @SerialName("order_earning_label") val orderEarningLabel: String? = null
    )
}
