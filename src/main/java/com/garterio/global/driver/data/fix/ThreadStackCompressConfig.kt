/*
 * Decodes a list of entries, each pairing a CPU architecture and system versions with a stack size
 * in kilobytes; configs has no default, so JSON without it fails to decode.
 */
package com.garterio.global.driver.data.fix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadStackCompressConfig(
    val configs: List<Config>
) {
    @Serializable
    data class Config(
        @SerialName("cpu_arch")
        val cpuArch: String,
        @SerialName("sys_version")
        val sysVersion: List<Int>,
        @SerialName("stack_size_kb")
        val stackSizeKb: Long,
    )
}
