/*
 * Work-status reply that adds a nested status object to the shared ret/msg shape.
 */
package com.garterio.global.driver.remote.dapi.set_duty

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class SetWorkStatusRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
): DapiResponse
