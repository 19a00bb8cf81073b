/*
 * Decodes a DapiResponse envelope that carries only ret and msg, with no payload.
 */
package com.garterio.global.driver.remote.dapi.driverversion

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode bodies that omit ret or msg.
 */
@Serializable
data class DriverAndVersionMappingApiRawResponse(
    override val ret: Int = 0,
    override val msg: String = ""
) : DapiResponse
