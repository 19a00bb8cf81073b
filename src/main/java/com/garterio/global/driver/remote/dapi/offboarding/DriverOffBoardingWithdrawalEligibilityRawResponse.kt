/*
 * Describes the remote response on whether a driver may withdraw funds during offboarding, decoded
 * with kotlinx.serialization; the fields `ret` and `msg` fulfil `DapiResponse`, while `data` holds
 * the eligibility details.
 */
package com.garterio.global.driver.remote.dapi.offboarding

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when `ret`, `msg` or `data` are missing from the payload.
 */
@Serializable
data class DriverOffBoardingWithdrawalEligibilityRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ResponseData? = null
) : DapiResponse {

    /**
     * Every field is nullable with a null default, so an absent key decodes to null; the JSON key
     * "amount" fills `depositBalance`.
     */
    @Serializable
    data class ResponseData(
        @SerialName("can_withdraw") val canWithdraw: Boolean? = null,
        @SerialName("immediate_transfer") val immediateTransfer: Boolean? = null,
        @SerialName("amount") val depositBalance: Long? = null,
    )
}
