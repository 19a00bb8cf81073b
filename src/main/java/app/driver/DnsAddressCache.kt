package app.driver

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A DNS cache component that provides an in-memory cache with optional
 * invalidation when available networks change.
 *
 * This class stores resolved addresses for host names in a thread-safe
 * way and reuses them until expired. It also listens to network changes
 * (via [AvailableNetworkSource]) to automatically clear the cache when
 * the set of available networks changes.
 *
 * @param clock Provides current time ([TimeProvider])
 * @param store Source of available networks
 * @param scope Coroutine scope used to collect network updates
 * @param contextProvider Provides coroutine context for dispatching
 */
class DnsAddressCache @Inject constructor(
    private val clock: TimeProvider,
    private val store: AvailableNetworkSource,
    @param:Named(value = "GlobalScope")
    private val scope: CoroutineScope,
    contextProvider: CoroutineContextProvider
) {
    /**
     * Internal cache structure:
     * - Outer map: keyed by network property
     * - Inner map: keyed by host name -> cached addresses + expiration
     */
    private val addressCache = ConcurrentHashMap<Int, ConcurrentHashMap<String, CacheAddresses>>()

    /**
     * Holds snapshot of available networks to detect changes.
     */
    private val cachedItems = CopyOnWriteArraySet<AvailableNetwork>()

    init {
        // Observe network changes and reset cache when networks change
        scope.launch(contextProvider.getContext()) {
            store.getAvailableNetworks()
                .collectLatest { column ->
                    // Clear cache when network set actually changes
                    if (column.size != cachedItems.size || !cachedItems.containsAll(column)) {
                        // Clear and addAll are two separate steps, so a reader of cachedItems can
                        // briefly see it empty or half filled.
                        cachedItems.clear()
                        cachedItems.addAll(column)
                        // Cleared after the snapshot is replaced, so a lookup that runs between
                        // the two steps may still read entries cached for the old network set.
                        clearCache()
                    }
                }
        }
    }

    /**
     * Retrieves cached IP addresses for a given host name and network property.
     *
     * @param hostName The host name to resolve
     * @param property The network property type
     * @return List of cached IP address strings if present and not expired,
     *         otherwise null
     */
    fun getCachedAddresses(hostName: String, property: Int): List<String>? {
        val addressMap = getOrCreateMap(property)
        val cached = addressMap[hostName]

        // Return address if still valid, otherwise remove stale entry
        if (cached != null) {
            // Validity uses uptime, so wall-clock changes do not affect it; a TTL of zero gives
            // expiredAt equal to now, which is already invalid.
            if (isValid(cached.expiredAt)) {
                return cached.addresses
            }
            // Entries are removed only when read after expiry; an entry that is never read again
            // stays in memory until the next network change.
            addressMap.remove(hostName)
        }
        return null
    }

    /**
     * Sets (caches) resolved IP addresses for a given host name.
     *
     * @param hostName Host name to cache
     * @param property Network property type
     * @param expireInSeconds Time-to-live for the cached entry
     * @param inetAddresses Resolved InetAddress list
     */
    fun putAddresses(
        hostName: String,
        property: Int,
        expireInSeconds: Long,
        inetAddresses: List<InetAddress>
    ) {
        // Example: uptime 10_000 ms with a TTL of 30 s gives expiredAt = 40_000 ms; a negative TTL
        // stores an entry that is already expired.
        val expiredAt = clock.getUptimeMillis() + (expireInSeconds * 1_000L)
        val addressMap = getOrCreateMap(property)

        // Extract string representation of IP addresses
        val addresses = inetAddresses.mapNotNull { it.hostAddress }

        // A later put for the same host and property replaces the earlier entry, addresses and
        // expiry together.
        addressMap[hostName] = CacheAddresses(expiredAt, addresses)
    }

    /**
     * Retrieves or creates a nested cache map for a specific network property.
     */
    private fun getOrCreateMap(property: Int): ConcurrentHashMap<String, CacheAddresses> {
        // Read and insert are separate steps, so two threads may each create a map for a new
        // property; the later write wins and entries put into the losing map are lost.
        return addressCache[property] ?: ConcurrentHashMap<String, CacheAddresses>().apply {
            addressCache[property] = this
        }
    }

    /**
     * Clears all cached DNS entries.
     */
    private fun clearCache() {
        // Only the inner maps are emptied; property keys stay in the outer map, so later lookups
        // reuse the same inner map.
        addressCache.values.forEach { it.clear() }
    }

    /**
     * Checks whether a cache entry is still valid based on expiration time.
     *
     * @param expiredAt Expiration timestamp in milliseconds
     * @return true if still valid, false otherwise
     */
    private fun isValid(expiredAt: Long): Boolean = clock.getUptimeMillis() < expiredAt

    /**
     * Represents cached DNS resolution result for a host.
     *
     * @property expiredAt Timestamp when the cache entry expires
     * @property addresses Cached IP addresses (string form)
     */
    private class CacheAddresses(
        val expiredAt: Long,
        val addresses: List<String>
    ) {
        override fun toString(): String = "CacheAddresses(expiredAt=$expiredAt, addresses=$addresses)"

        /**
         * Uses the same two fields as equals, so equal entries hash alike.
         */
        override fun hashCode(): Int = 31 * expiredAt.hashCode() + addresses.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheAddresses) return false
            if (expiredAt != other.expiredAt) return false
            if (addresses != other.addresses) return false
            return true
        }
    }

    companion object
}
