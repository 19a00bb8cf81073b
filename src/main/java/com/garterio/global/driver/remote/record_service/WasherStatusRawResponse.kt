/*
 * Decoded reply satisfying DapiResponse through its ret and msg, with a nested data object
 * carrying a separate status and message.
 */
package com.garterio.global.driver.remote.record_service

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class WasherStatusRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: WasherStatusRawData = WasherStatusRawData()
) : DapiResponse {

    @Serializable
    data class WasherStatusRawData(
        val status: Int = 0,
        val msg: String = ""
    )
}
