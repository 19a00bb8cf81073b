/*
 * Serializable list of entries, each pairing a CPU architecture string (key cpu_arch) with integer
 * system versions (key sys_version).
 */
package com.garterio.global.driver.data.fix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadSuspendTimeoutConfig(
    val configs: List<Config>
) {
    @Serializable
    data class Config(
        @SerialName("cpu_arch")
        val cpuArch: String,
        @SerialName("sys_version")
        val sysVersion: List<Int>
    )
}
