/*
 * Serializable response: ret and msg fulfil DapiResponse, and data nests file details, becoming an
 * empty Data when absent.
 */
package com.garterio.global.driver.remote.dapi.image

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

@Serializable
data class UploadFile2LunaRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data(),
) : DapiResponse {
    /**
     * Every field is nullable with a null default, so any key may be missing.
     */
    @Serializable
    data class Data(
        val createTime: String? = null,
        val fileLink: String? = null,
        val fileName: String? = null,
        val readType: String? = null,
        val supplier: String? = null,
    )
}
