/*
 * The most recent operation, with its timestamps kept as unparsed strings.
 */
package com.garterio.global.driver.remote.dapi.driver_fleet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only read_at accepts null; the other fields are non-null strings.
 */
@Serializable
data class LastOperationRawResponse(
    @SerialName("operation_uuid") val operationUUID: String,
    val type: String,
    @SerialName("read_at") val readAt: String?,
    @SerialName("operated_at") val operatedAt: String
)
