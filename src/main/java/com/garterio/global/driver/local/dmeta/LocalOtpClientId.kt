/*
 * Pairs a name with a client id for protobuf serialization; absent fields decode as empty strings.
 */
package com.garterio.global.driver.local.dmeta

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalOtpClientId(
    @ProtoNumber(1)
    val name: String = "",
    @ProtoNumber(2)
    val clientId: String = "",
)
