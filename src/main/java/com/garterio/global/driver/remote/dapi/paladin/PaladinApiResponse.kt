/*
 * Generic serializable envelope in which ret and msg take defaults when absent, while the data
 * payload of type T is required.
 */
package com.garterio.global.driver.remote.dapi.paladin

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaladinApiResponse<T>(
    override val ret: Int = 0,
    override val msg: String = "",
    @JvmField val data: T
) : DapiResponse
