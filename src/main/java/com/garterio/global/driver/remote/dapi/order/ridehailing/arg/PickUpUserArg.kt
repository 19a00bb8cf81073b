/*
 * Immutable kotlinx-serializable value grouping an order UUID, an address id and a LatLngArg.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import com.garterio.global.driver.remote.arg.LatLngArg
import kotlinx.serialization.Serializable

/**
 * The generated serializer uses property names as keys, so renaming one changes the wire format.
 */
@Serializable
data class PickUpUserArg(
    val orderUuid: String,
    val addressId: String,
    val latLng: LatLngArg
)
