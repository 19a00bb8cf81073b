/*
 * Maps a JSON reply holding a result code, an optional message and an optional nested sig string
 * into objects with kotlinx.serialization.
 */
package com.garterio.global.driver.remote.dapi.sig

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the defaults here, so a reply with no "ret" reads as 0.
 */
@Serializable
data class GetSigRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    @SerialName("msg")
    override val msg: String? = null,
    @SerialName("data")
    val data: SigData? = null,
) : DapiResponse {

    /**
     * Even when data is present, its sig may still be absent and decode to null.
     */
    @Serializable
    data class SigData(
        @SerialName("sig")
        val sig: String? = null
    )
}
