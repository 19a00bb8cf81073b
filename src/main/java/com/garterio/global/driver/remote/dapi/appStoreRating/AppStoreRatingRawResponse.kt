/*
 * Decodes a JSON reply with a status code, a message and a nested prompt flag; ret and msg fulfil
 * the DapiResponse contract.
 */
package com.garterio.global.driver.remote.dapi.appStoreRating

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppStoreRatingRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData()
) : DapiResponse {

    /**
     * A missing data object or to_prompt key still decodes, leaving toPrompt false.
     */
    @Serializable
    data class RawData(
        @SerialName("to_prompt")
        val toPrompt: Boolean = false
    )
}
