/*
 * Deserializes a JSON DNS configuration with kotlinx.serialization; only the strategy number is
 * required, and absent URL or list fields become null.
 */
package com.garterio.global.driver.remote.dns.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DnsConfigRawResponse(
    @SerialName("doh_strategy")
    val dohStrategy: Int,
    @SerialName("service_url")
    val serviceUrl: String? = null,
    @SerialName("service_ip")
    val serviceIp: List<String>? = null,
    @SerialName("ip_blacklist")
    val ipBlacklist: List<String>? = null,
)
