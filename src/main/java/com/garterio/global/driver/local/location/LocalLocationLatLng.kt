/*
 * A latitude and longitude pair, serializable to protobuf as fields 1 and 2.
 */
package com.garterio.global.driver.local.location

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalLocationLatLng(
    @ProtoNumber(1) val latitude: Double,
    @ProtoNumber(2) val longitude: Double
)
