/*
 * Holds one network's interface name, link addresses, IPv6 support flag and local DNS server
 * addresses. Equality and hashing cover all four fields, so two snapshots with the same contents
 * compare equal and hash alike.
 */
package app.driver

class AvailableNetwork(
    val interfaceName: String,
    val linkAddresses: List<String>,
    val linkSupportIPv6: Boolean,
    val localDnsAddresses: List<String>,
) {
    override fun toString(): String =
        "AvailableNetwork(interfaceName=$interfaceName," +
            " linkAddresses=$linkAddresses," +
            " linkSupportIPv6=$linkSupportIPv6, " +
            "localDnsAddresses=$localDnsAddresses)"

    /**
     * Combines the four field hashes with the multiply-by-31 scheme and counts the IPv6 flag as 1
     * or 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int =
        ((interfaceName.hashCode() * 31 +
            linkAddresses.hashCode()) * 31 +
            (if (linkSupportIPv6) 1 else 0)) * 31 +
            localDnsAddresses.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableNetwork) return false

        if (interfaceName != other.interfaceName) return false
        if (linkAddresses != other.linkAddresses) return false
        if (linkSupportIPv6 != other.linkSupportIPv6) return false
        if (localDnsAddresses != other.localDnsAddresses) return false

        return true
    }
}
