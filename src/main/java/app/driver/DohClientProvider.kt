/*
 * Supplies one of two OkHttp clients, each built once on first use and then reused, whose DNS
 * lookups ignore the hostname and return service IPs from the current DoH config. clientFor picks
 * between the client returning every such IP and the one keeping only IPv4 addresses.
 */
package app.driver

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol

@Singleton
class DohClientProvider @Inject constructor(
    private val dohSettings: DohSettings
) {
    private val ipv4OnlyClient = lazy {
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .dns(object : Dns {
                override fun lookup(hostname: String): List<InetAddress> {
                    // The config is read on each lookup, so a changed setting applies to later
                    // connections without rebuilding the client.
                    val config = dohSettings.dohConfig
                    val resolvedAddresses =
                        (config as? DohConfig.BaseDohConfig)
                            ?.serviceIps?.filterIsInstance<Inet4Address>()
                    // If the config has only IPv6 addresses, the filter yields an empty list,
                    // which is returned rather than thrown.
                    if (resolvedAddresses != null) {
                        return resolvedAddresses
                    }
                    // Reached only when the config is not a BaseDohConfig or its serviceIps is
                    // null.
                    throw UnknownHostException("Current DoH config did not match $config")
                }
            })
            .build()
    }

    private val defaultClient = lazy {
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .dns(object : Dns {
                override fun lookup(hostname: String): List<InetAddress> {
                    val config = dohSettings.dohConfig
                    val resolvedAddresses =
                        (config as? DohConfig.BaseDohConfig)?.serviceIps
                    if (resolvedAddresses != null) {
                        return resolvedAddresses
                    }
                    throw UnknownHostException("Current DoH config did not match $config")
                }
            })
            .build()
    }

    private fun getIpv4OnlyClient(): OkHttpClient = ipv4OnlyClient.value

    private fun getDefaultClient(): OkHttpClient = defaultClient.value

    /**
     * Passing true gives the client that uses all addresses, and false gives the IPv4-only one.
     */
    fun clientFor(defaultDns: Boolean) = if (defaultDns) getDefaultClient() else getIpv4OnlyClient()
}
