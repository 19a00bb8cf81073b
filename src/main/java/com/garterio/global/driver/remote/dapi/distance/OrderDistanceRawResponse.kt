/*
 * Decodes a DAPI order-distance reply. Every property has a default, so kotlinx.serialization
 * accepts a body missing any key, and isSuccessful relies only on the shared DapiResponse check.
 */
package com.garterio.global.driver.remote.dapi.distance

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class OrderDistanceRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: OrderDistanceRawData = OrderDistanceRawData(),
) : DapiResponse {

    /** ret 0 is success, the rule every DapiResponse shares. */
    val isSuccessful: Boolean
        get() = DapiResponse.SuccessCheck.isSuccess(this)

    /**
     * Absent keys decode to 0 or empty strings, which callers cannot tell apart from real zero
     * values.
     */
    @Serializable
    data class OrderDistanceRawData(
        val id: String = "",
        val distance: Int = 0,
        val duration: Int = 0,
        val sourceType: String = "",
        val polyline: String = "",
    )
}
