/*
 * Describes a protobuf-serializable map from string keys to per-order phone number records.
 */
package com.garterio.global.driver.local.order

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The empty-map default lets this class be constructed with no arguments.
 */
@Serializable
data class LocalOrderPhoneNumberInfo(
    @ProtoNumber(1) val localOrderPhoneNumberMap: Map<String, LocalOrderPhoneNumber> = mapOf()
) {
    /**
     * No field has a default, so all seven must be passed on construction.
     */
    @Serializable
    data class LocalOrderPhoneNumber(
        @ProtoNumber(1) val orderUUid: String,
        @ProtoNumber(2) val phoneNumber: String,
        @ProtoNumber(3) val originalPhoneNumber: String,
        @ProtoNumber(4) val isProxy: Int,
        @ProtoNumber(5) val expiredAt: String,
        @ProtoNumber(6) val type: String,
        @ProtoNumber(7) val node: Int
    )
}
