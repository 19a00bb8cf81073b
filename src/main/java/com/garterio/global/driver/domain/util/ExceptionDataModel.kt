/*
 * Decodes a JSON reply with ret, msg and data keys through kotlinx.serialization; all three are
 * required.
 */
package com.garterio.global.driver.domain.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ExceptionDataModel(
    @JvmField @SerialName("ret") val returnCode: Int,
    @JvmField @SerialName("msg") val message: String,
    @SerialName("data") val data: JsonObject
)
