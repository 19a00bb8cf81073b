/*
 * Resolves host names for OkHttp through DNS-over-HTTPS, answering from a record cache first and
 * querying the configured DoH service only on a miss. A background collector keeps allProbesPassed
 * current from the available networks, and that flag decides whether AAAA records are read and
 * what is passed to the requester. Fresh answers are written back to the cache.
 */
package app.driver

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Dns

class DohDns @Inject constructor(
    private val dohSettings: DohSettings,
    private val dohRequester: DohRequester,
    private val dnsCache: DnsAddressCache,
    private val probeStore: AvailableNetworkSource,
    @Named("GlobalScope") private val scope: CoroutineScope,
    coroutineProvider: Triple3Holder
) : Dns {
    /**
     * True only when the latest network list is non-empty and every entry supports IPv6; an empty
     * list sets it to false, and it stays false until the first emission.
     */
    private var allProbesPassed: Boolean = false

    init {
        scope.launch(coroutineProvider.coroutineContext) {
            probeStore.getAvailableNetworks().collect { result ->
                allProbesPassed = result.isNotEmpty() && result.all { it.linkSupportIPv6 }
            }
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val config = dohSettings.dohConfig as? DohConfig.BaseDohConfig
        val serviceUrl = config?.serviceUrl
        // NoDohConfig, or any mode without a URL, fails the lookup with UnknownHostException
        // instead of returning an empty list.
        if (config == null || serviceUrl == null) {
            throw UnknownHostException("Current DoH config did not match ${dohSettings.dohConfig}")
        }

        // 28 and 1 are the DNS record types AAAA and A
        val cachedResponse =
            if (allProbesPassed) {
                // listOfNotNull drops a record type that has no cache entry, and AAAA addresses
                // come before A addresses in the result.
                listOfNotNull(
                    dnsCache.getCachedAddresses(hostname, 28),
                    dnsCache.getCachedAddresses(hostname, 1)
                ).flatten()
            } else {
                dnsCache.getCachedAddresses(hostname, 1)
            }
        val cachedAddresses = cachedResponse?.mapNotNull { InetAddress.getByName(it) }

        // An empty cached list counts as a miss, the same as null.
        return cachedAddresses?.takeIf { !it.isNullOrEmpty() } ?: run {
            val response = dohRequester.request(serviceUrl.toString(), hostname, allProbesPassed)
            if (response.isEmpty()) throw UnknownHostException("No DoH records for $hostname")
            // One TTL, the smallest, is used for all records.
            cacheResults(hostname, response.minOf { it.ttl }, response.map { it.address })
            response.map { it.address }
        }
    }

    /**
     * With records of TTL 300 and 60, both families are stored with TTL 60. A family with no
     * addresses is not written, so an IPv4-only answer leaves the AAAA entry untouched.
     */
    private fun cacheResults(
        hostname: String,
        ttl: Long,
        addresses: List<InetAddress>
    ) {
        addresses.filterIsInstance<Inet6Address>()
            .takeIf { it.isNotEmpty() }
            ?.let { dnsCache.putAddresses(hostname, 28, ttl, it) }
        addresses.filterIsInstance<Inet4Address>()
            .takeIf { it.isNotEmpty() }
            ?.let { dnsCache.putAddresses(hostname, 1, ttl, it) }
    }

}
