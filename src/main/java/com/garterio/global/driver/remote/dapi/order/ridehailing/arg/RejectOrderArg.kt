/*
 * Bundles an order UUID, integer reason id, location and optional evidence text and photos into
 * one serializable argument.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import com.garterio.global.driver.remote.arg.LatLngArg
import kotlinx.serialization.Serializable

/**
 * The evidence fields have no defaults, so callers must pass them explicitly, using null when
 * absent.
 */
@Serializable
data class RejectOrderArg(
@JvmField val orderUuid: String,
@JvmField val reasonId: Int,
@JvmField val latLng: LatLngArg,
@JvmField val evidenceText: String?,
@JvmField val evidencePhotoList: List<String>?,

)
