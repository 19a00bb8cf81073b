package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

// Top-level driver account info response wrapper and its nested deposit/withdrawal type.
@Serializable
data class DriverAccountInfoRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DriverAccountInfoRawDataResponse = DriverAccountInfoRawDataResponse(),
) : DapiResponse {

    /**
     * Every field defaults to null, so a body without "status" or an empty object still decodes;
     * callers must handle a null status.
     */
    @Serializable
    data class DepositWithdrawalRawResponse(
        val status: String? = null,
    )
}
