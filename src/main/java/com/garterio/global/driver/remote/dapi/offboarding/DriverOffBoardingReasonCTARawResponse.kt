package com.garterio.global.driver.remote.dapi.offboarding

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any field still decodes, with ret 0, an empty
 * msg and empty lists.
 */
@Serializable
data class DriverOffBoardingReasonCTARawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ReasonsRawData = ReasonsRawData(),
) : DapiResponse {

    /**
     * Each list is read from the JSON key in its SerialName and becomes empty when that key is
     * absent.
     */
    @Serializable
    data class ReasonsRawData(
        @SerialName("deactivation_reasons")
        val reasons: List<ReasonRawDto> = emptyList(),
        @SerialName("deactivation_summary_cta")
        val ctas: List<String> = emptyList(),
        @SerialName("deactivation_withdrawal_content")
        val withdrawalPoints: List<String> = emptyList()
    )

    /**
     * Neither field has a default, so an entry without "key" or "label" makes decoding of the
     * whole response fail.
     */
    @Serializable
    data class ReasonRawDto(
        @SerialName("key")
        val reasonKey: String,
        @SerialName("label")
        val reasonLabel: String,
    )
}
