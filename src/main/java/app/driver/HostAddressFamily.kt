/*
 * Pairs a set of host names with an address family as a value; equals and hashCode cover both, and
 * set equality ignores order, so it works as a map key.
 */
package app.driver

import gnet.android.http.Dns

class HostAddressFamily(val hosts: Set<String>, val addressFamily: Dns.AddressFamily) {
    override fun toString(): String =
        "lsa(OOoo=" + hosts +
                ", OOOO=" + addressFamily +
                ")"

    override fun hashCode(): Int = hosts.hashCode() * 31 + addressFamily.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostAddressFamily) return false
        if (hosts != other.hosts) return false
        if (addressFamily != other.addressFamily) return false
        return true
    }
}
