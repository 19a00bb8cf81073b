/*
 * Describes a serializable response whose ret and msg fields implement DapiResponse, with a nested
 * data payload.
 */
package com.garterio.global.driver.remote.dapi.cssettings

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so missing keys decode to 0, empty text or an empty payload.
 */
@Serializable
data class CsSettingsRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: CsSettingsDataRawResponse = CsSettingsDataRawResponse()
) : DapiResponse {
    /**
     * SerialName maps the snake_case keys city_id, cs_status and business_hours onto these
     * properties.
     */
    @Serializable
    data class CsSettingsDataRawResponse(
        @SerialName("city_id")
        val cityId: String = "",
        @SerialName("cs_status")
        val csStatus: Int = 0,
        @SerialName("business_hours")
        val businessHours: List<String> = emptyList(),
        val phone: String = ""
    )
}
