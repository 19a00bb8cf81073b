/*
 * Decodes a DapiResponse envelope with ret and msg, plus a nested data payload.
 */
package com.garterio.global.driver.remote.dapi.driver_fleet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

/**
 * With no defaults, kotlinx.serialization rejects any body missing ret, msg or data.
 */
@Serializable
data class LatestVehiclePairingRawResponse(
    override val ret: Int,
    override val msg: String,
    val data: LatestVehiclePairingRawDataResponse
) : DapiResponse
