/*
 * Decodes an optional list of per-Android-version entries saying whether msponge is enabled; a
 * missing configs key leaves the list null rather than empty.
 */
package com.garterio.global.driver.data.fix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSpongeConfig(
    val configs: List<VersionConfig>? = null,
) {
    @Serializable
    data class VersionConfig(
        @SerialName("android_version")
        val androidVersion: Int,
        @SerialName("msponge_enabled")
        val mspongeEnabled: Boolean
    )
}
