/*
 * Deserializes a response envelope with ret, msg and a "data" object; the defaults let a payload
 * missing any key still decode.
 */
package com.garterio.global.driver.remote.dapi.dmeta

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta2RawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    @SerialName("data") val meta2RawData: Meta2RawDataResponse = Meta2RawDataResponse(),
) : DapiResponse
