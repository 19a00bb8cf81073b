/*
 * Push payload serialized under the name revoking_ride_hailing, carrying one uri string.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The uri key keeps its Kotlin name because no SerialName renames it.
 */
@SerialName("revoking_ride_hailing")
@Serializable
data class RevokingRideHailing(
    val uri: String = "",
) : PushObject.PushData()
