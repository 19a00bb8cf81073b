/*
 * Holds a decoded load-info response: the return code and message shared through DapiResponse,
 * plus a payload with the next-loading flag.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoadInfoRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: RawData = RawData(),
) : DapiResponse {

    /**
     * The flag stays a raw Int from the is_have_next_loading key, and is 0 when that key is
     * missing.
     */
    @Serializable
    data class RawData(
        @SerialName("is_have_next_loading")
        val isHaveNextLoading: Int = 0,
    )
}
