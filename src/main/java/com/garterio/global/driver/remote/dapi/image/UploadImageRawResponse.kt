/*
 * DapiResponse with ret, msg and string data, each taking its default when its JSON key is absent.
 */
package com.garterio.global.driver.remote.dapi.image

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class UploadImageRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: String = "",
) : DapiResponse
