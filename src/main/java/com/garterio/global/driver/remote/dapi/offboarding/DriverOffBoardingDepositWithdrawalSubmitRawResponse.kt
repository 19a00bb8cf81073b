/*
 * Decodes the reply to a deposit withdrawal submission, carrying DapiResponse's ret and msg plus
 * an optional data payload.
 */
package com.garterio.global.driver.remote.dapi.offboarding

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class, not a data class, so two instances compare by identity.
 */
@Serializable
class DriverOffBoardingDepositWithdrawalSubmitRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ResponseData? = null
) : DapiResponse {
    /**
     * Both fields default to null, so a reply that omits immediate_transfer or message still
     * decodes.
     */
    @Serializable
    data class ResponseData(
        @SerialName("immediate_transfer")
        val immediateTransfer: Boolean? = null,
        @SerialName("message")
        val message: String? = null,
    )
}
