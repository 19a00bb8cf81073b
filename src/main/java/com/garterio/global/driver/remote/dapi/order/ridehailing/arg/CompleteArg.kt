/*
 * Holds an order UUID, a LatLngArg position and an integer flag as one kotlinx-serializable value.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import com.garterio.global.driver.remote.arg.LatLngArg
import kotlinx.serialization.Serializable

@Serializable
data class CompleteArg(
    val orderUuid: String,
    val latLng: LatLngArg,
    val requestFlag: Int
)
