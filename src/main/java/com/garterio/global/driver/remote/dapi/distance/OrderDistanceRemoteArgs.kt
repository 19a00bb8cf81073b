/*
 * Holds the four required inputs of a distance request, annotated for both Gson and
 * kotlinx.serialization, with @JvmField exposing each as a plain Java field.
 */
package com.garterio.global.driver.remote.dapi.distance

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDistanceRemoteArgs(
    @SerializedName("origin") @JvmField val origin: String,
    @SerializedName("destination") @JvmField val destination: String,
    @SerializedName("orderVehicleId") @JvmField val orderVehicleId: Long,
    @SerializedName("orderId") @JvmField val orderId: String,
)
