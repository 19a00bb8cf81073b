/*
 * Models a decoded penalty response: ret and msg fulfil DapiResponse, and data nests penalties,
 * each with a type and optional attributes.
 */
package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults on every property let JSON with absent keys still decode, yielding 0 or null instead of
 * failing.
 */
@Serializable
class DriverPenaltyRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DriverPenaltyInfoRawDataResponse? = null
) : DapiResponse {

    @Serializable
    data class DriverPenaltyInfoRawDataResponse(
        val penalties: List<Penalty>? = null
    )

    @Serializable
    data class Penalty(
        val type: String? = null,
        val attributes: Attributes? = null
    )

    @Serializable
    data class Attributes(
        @SerialName("resume_timestamp")
        val resumeTimestamp: Long? = null,
        @SerialName("has_ongoing_order")
        val hasOngoingOrder: Boolean? = null
    )
}
