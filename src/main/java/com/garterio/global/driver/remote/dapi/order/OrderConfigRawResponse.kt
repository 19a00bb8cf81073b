/*
 * Maps a JSON order configuration response, with ret and msg fulfilling DapiResponse and data
 * nesting an optional trip safety setting.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let a body missing ret, msg or data decode to 0, an empty string and an empty RawData.
 */
@Serializable
data class OrderConfigRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData(),
) : DapiResponse {
    /**
     * tripSafetySetting stays null when trip_safety_setting is absent.
     */
    @Serializable
    data class RawData(
        @SerialName("trip_safety_setting")
        val tripSafetySetting: TripSafetySetting? = null,
    ) {
        /**
         * Every field defaults to null, so a partially filled object still decodes.
         */
        @Serializable
        data class TripSafetySetting(
            @SerialName("high_time_interval")
            val highTimeInterval: Int? = null,
            @SerialName("regular_time_interval")
            val regularTimeInterval: Int? = null,
            @SerialName("driving_speed")
            val drivingSpeed: Float? = null,
            @SerialName("max_order_complete_time")
            val maxOrderCompleteTime: Long? = null,
        )
    }
}
