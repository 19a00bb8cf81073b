/*
 * Bundles an order identifier, an integer subset and a coordinate into one serializable value.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import com.garterio.global.driver.remote.arg.LatLngArg
import kotlinx.serialization.Serializable

@Serializable
data class GoToLoadingPlaceArg(
    @JvmField val orderUuid: String,
    @JvmField val orderSubset: Int,
    @JvmField val latLng: LatLngArg
)
