/*
 * Decoded pairing status: a flag saying whether to show it, plus the nested operation and dialog.
 */
package com.garterio.global.driver.remote.dapi.driver_fleet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either nested object may be null independently of the flag.
 */
@Serializable
data class LatestVehiclePairingRawDataResponse(
    @SerialName("is_required_to_show") val isRequiredToShow: Boolean,
    @SerialName("last_operation") val lastOperation: LastOperationRawResponse?,
    val dialog: DialogRawResponse?
)
