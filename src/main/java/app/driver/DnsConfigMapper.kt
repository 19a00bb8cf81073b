/*
 * Turns the raw DNS config response into a DohConfig. A missing URL or IP list, the DoT code or
 * any unknown strategy code yields NoDohConfig. Codes 1 to 3 pick the local-first, DoH-only or
 * DoH-first variant, each carrying the service URL, the parsed IPs and the blacklist.
 */
package app.driver

import com.garterio.global.driver.remote.dns.data.DnsConfigRawResponse
import java.net.InetAddress
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class DnsConfigMapper @Inject constructor() {

    @Suppress("CyclomaticComplexMethod")
    fun toDnsStrategy(response: DnsConfigRawResponse): DohConfig {
        val serviceUrl = response.serviceUrl
        val serviceIps = response.serviceIp
        // A non-blank URL and at least one IP string are both required. A null or blank URL, or a
        // null or empty IP list, gives NoDohConfig before dohStrategy is read.
        if (serviceUrl.isNullOrBlank() || serviceIps.isNullOrEmpty()) {
            return DohConfig.NoDohConfig
        }
        return when (response.dohStrategy) {
            DNS_DOT -> DohConfig.NoDohConfig
            DNS_DOH_LOCAL_FIRST -> {
                // toHttpUrl throws IllegalArgumentException for a malformed URL, and nothing here
                // catches it.
                DohConfig.LocalFirstConfig(
                    serviceUrl = serviceUrl.toHttpUrl(),
                    serviceIps = serviceIps.mapNotNull {
                        // Strings that InetAddress.getByName rejects are dropped, so the parsed
                        // list can be empty even when the raw list was not. A string that is not
                        // an IP literal may cause a name lookup here.
                        runCatching { InetAddress.getByName(it) }.getOrNull()
                    },
                    ipBlackList = response.ipBlacklist.orEmpty(),
                )
            }

            DNS_DOH_DOH_ONLY -> {
                DohConfig.OnlyDohConfig(
                    serviceUrl = serviceUrl.toHttpUrl(),
                    serviceIps = serviceIps.mapNotNull {
                        runCatching { InetAddress.getByName(it) }.getOrNull()
                    },
                    ipBlackList = response.ipBlacklist.orEmpty(),
                )
            }

            DNS_DOH_DOH_FIRST -> {
                DohConfig.DohFirstConfig(
                    serviceUrl = serviceUrl.toHttpUrl(),
                    serviceIps = serviceIps.mapNotNull {
                        runCatching { InetAddress.getByName(it) }.getOrNull()
                    },
                    ipBlackList = response.ipBlacklist.orEmpty(),
                )
            }

            else -> DohConfig.NoDohConfig
        }
    }

    companion object {
        /**
         * These are the strategy codes carried in dohStrategy. DNS_DOT maps to NoDohConfig, the
         * same as an unknown code.
         */
        private const val DNS_DOT = 0
        private const val DNS_DOH_LOCAL_FIRST = 1
        private const val DNS_DOH_DOH_ONLY = 2
        private const val DNS_DOH_DOH_FIRST = 3
    }
}
