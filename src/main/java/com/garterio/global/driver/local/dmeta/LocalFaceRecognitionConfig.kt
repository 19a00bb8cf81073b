/*
 * Protobuf-serializable face recognition settings: an optional wait in seconds and a string-keyed
 * map of scenarios.
 */
package com.garterio.global.driver.local.dmeta

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalFaceRecognitionConfig(
    @ProtoNumber(1)
    val waitTimeInSec: Int? = null,
    @ProtoNumber(2)
    val scenarios: Map<String, Scenarios>? = null,
) {
    /**
     * Each scenario map value holds only an optional type string.
     */
    @Serializable
    data class Scenarios(
        @ProtoNumber(1)
        val type: String? = null,
    )
}
