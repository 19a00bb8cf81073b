/*
 * Pairs a resolved address with its time-to-live. Equality and hashing cover both fields, so the
 * same address with a different ttl counts as a different answer.
 */
package app.driver

import java.net.InetAddress

class DnsAnswer(
    val ttl: Long,
    val address: InetAddress,
) {
    override fun toString(): String = "Answer(ttl=$ttl, address=$address)"

    override fun hashCode(): Int =
        ttl.hashCode() * 31 +
            address.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DnsAnswer) return false

        if (ttl != other.ttl) return false
        if (address != other.address) return false

        return true
    }
}
