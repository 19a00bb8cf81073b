/*
 * Carries a decoded market configuration reply: the ret and msg status shared through
 * DapiResponse, plus a data block.
 */
package com.garterio.global.driver.remote.dapi.market

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketConfigRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data(),
) : DapiResponse {
    /**
     * If the data object or its strategy field is missing, it decodes as 0.
     */
    @Serializable
    data class Data(
        @SerialName(value = "version_update_strategy")
        val versionUpdateStrategy: Int = 0,
    )
}
