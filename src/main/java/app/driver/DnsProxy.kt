/*
 * Wraps another Dns. Each lookup goes through the delegate and moves addresses of the configured
 * family to the front. When addressFamilySpecifier names a family for the host, results are
 * narrowed to that family, with one retry through Dns.SYSTEM if the delegate found nothing.
 */
package app.driver

import gnet.android.http.Dns
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

internal class DnsProxy(
    private val delegate: Dns,
    private val addressFamily: Dns.AddressFamily,
    private val addressFamilySpecifier: AddressFamilySpecifier,
) : Dns {

    /**
     * Returns the list unchanged when no family is preferred, it has fewer than two entries, or
     * all addresses share one family; otherwise it splits by family, keeping order, and passes the
     * preferred group first to AddressFilters.interleave.
     */
    private fun reorderByFamily(addresses: List<InetAddress>): List<InetAddress> {
        if (addressFamily == Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED ||
            addresses.size < 2
        ) {
            return addresses
        }
        val v6 = ArrayList<InetAddress>()
        val v4 = ArrayList<InetAddress>()
        for (address in addresses) {
            if (address is Inet6Address) {
                v6.add(address)
            } else {
                v4.add(address)
            }
        }
        if (v6.isEmpty() || v4.isEmpty()) {
            return addresses
        }
        return when (addressFamily) {
            Dns.AddressFamily.ADDRESS_FAMILY_IPV4 -> AddressFilters.interleave(v4, v6)
            Dns.AddressFamily.ADDRESS_FAMILY_IPV6 -> AddressFilters.interleave(v6, v4)
            else -> addresses
        }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String?, suggestion: Dns.AddressFamily): List<InetAddress> {
        GNetLogger.debug("DnsProxy", "lookup hostname: $hostname, suggestion: $suggestion")
        // A nested DnsProxy handles the whole lookup, so this proxy's specifier and family are not
        // applied.
        if (delegate is DnsProxy) {
            return delegate.lookup(hostname, suggestion)
        }
        if (hostname == null) throw UnknownHostException("hostname == null")
        val specifiedFamily = addressFamilySpecifier.specify(hostname, suggestion)
        // Unspecified hosts are only reordered: no filtering and no system fallback.
        if (specifiedFamily == Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED) {
            val ips = delegate.lookup(hostname, suggestion)
            return reorderByFamily(ips)
        }
        GNetLogger.warn("DnsProxy", "specify [" + specifiedFamily + "] of hostname: " + hostname)
        val ips = delegate.lookup(hostname, suggestion)
        var finalIps: List<InetAddress> = ips
        // When the delegate is already Dns.SYSTEM, the empty result is returned as is rather than
        // retried.
        if (ips.isEmpty()) {
            if (delegate === Dns.SYSTEM) {
                return ips
            }
            GNetLogger.debug("DnsProxy", "ips empty, lookup by system")
            finalIps = Dns.SYSTEM.lookup(hostname, suggestion)
        }
        GNetLogger.debug("DnsProxy", "before filter ips:" + finalIps.joinToString(transform = { it.hostAddress }))

        // Reordering uses this proxy's addressFamily and filtering uses the per-host
        // specifiedFamily; a filter that removes everything returns an empty list rather than
        // throwing.
        finalIps = reorderByFamily(finalIps)

        // keep only the addresses of the specified family
        finalIps = finalIps.filter({ it: InetAddress ->
            when (specifiedFamily) {
                // Tests the hostAddress text through AddressFilters, not the Inet6Address type.
                Dns.AddressFamily.ADDRESS_FAMILY_IPV4 -> AddressFilters.isIpv4(it.hostAddress)
                Dns.AddressFamily.ADDRESS_FAMILY_IPV6 -> AddressFilters.isIpv6(it.hostAddress)
                else -> true
            }
        })

        GNetLogger.debug("DnsProxy", "after filter ips:" + finalIps.joinToString(transform = { it.hostAddress }))
        return finalIps
    }
}
