/*
 * Set-duty reply with only the shared ret code and message, both defaulted when absent.
 */
package com.garterio.global.driver.remote.dapi.set_duty

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class SetDutyRawResponse(
    override val ret: Int = 0,
    override val msg: String = ""
): DapiResponse
