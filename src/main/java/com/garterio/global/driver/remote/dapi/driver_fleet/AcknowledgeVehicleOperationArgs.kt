/*
 * Request arguments naming a single vehicle operation by its identifier.
 */
package com.garterio.global.driver.remote.dapi.driver_fleet

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson writes the key as operation_uuid, while kotlinx.serialization writes operationUUID.
 */
@Serializable
data class AcknowledgeVehicleOperationArgs(
    @SerializedName("operation_uuid")
    @SerialName("operationUUID")
    val operationUuid: String
)
