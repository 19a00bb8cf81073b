/*
 * Decodes the eligibility-check reply; ret and msg (required by DapiResponse) default to 0 and an
 * empty string, and data stays null when absent.
 */
package com.garterio.global.driver.remote.dapi.offboarding

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckEligibilityConditionsRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ResponseData? = null,
) : DapiResponse {
    /**
     * Its single field reads the JSON key withdraw_status and is null when that key is missing.
     */
    @Serializable
    data class ResponseData(
        @SerialName("withdraw_status")
        val withdrawStatus: String? = null,
    )
}
