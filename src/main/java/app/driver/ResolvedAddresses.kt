package app.driver

import java.net.InetAddress

/** One resolution of a host: its IP literals and when they were resolved (epoch milliseconds). */
class ResolvedAddresses(val hosts: Set<String>, val timestamp: Long) {

    /** True once more than [ttlMillis] has passed since the resolution. */
    fun isExpired(ttlMillis: Long): Boolean = System.currentTimeMillis() - timestamp > ttlMillis

    /** The addresses, or null when an entry is not a valid IP literal (so no lookup is made). */
    fun resolveHosts(): List<InetAddress>? {
        if (hosts.any { !AddressFilters.isValidIp(it) }) return null
        return hosts.map { InetAddress.getByName(it) }
    }

    override fun toString(): String = "ResolvedAddresses(hosts=$hosts, timestamp=$timestamp)"
}
