/*
 * Holds a latitude and longitude pair that kotlinx.serialization can encode; @JvmField gives Java
 * callers plain fields instead of getters.
 */
package com.garterio.global.driver.remote.arg

import kotlinx.serialization.Serializable

@Serializable
data class LatLngArg(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double
)
