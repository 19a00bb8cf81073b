package app.driver

import gnet.android.http.Dns

/**
 * Chooses, per host name, the address family a lookup keeps (DnsProxy); ADDRESS_FAMILY_UNSPECIFIED
 * keeps every address.
 */
fun interface AddressFamilySpecifier {
    fun specify(hostname: String, suggestion: Dns.AddressFamily): Dns.AddressFamily

    companion object {
        /** Narrows nothing: every host keeps all of its addresses. */
        @JvmField
        val DEFAULT = AddressFamilySpecifier { _, _ -> Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED }
    }
}
