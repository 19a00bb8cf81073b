package app.driver

import gnet.android.http.Dns
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DNS narrowing: the specifier's family filters a lookup, the preferred family leads, an empty answer falls back to the system. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DnsProxyTest {

    private val v4a = InetAddress.getByName("10.0.0.1")
    private val v4b = InetAddress.getByName("10.0.0.2")
    private val v6 = InetAddress.getByName("fe80::1")

    private fun delegate(vararg ips: InetAddress) = object : Dns {
        override fun lookup(hostname: String?, suggestion: Dns.AddressFamily): List<InetAddress> = ips.toList()
    }

    @Test
    fun specifiedFamilyKeepsOnlyItsAddresses() {
        val v6Only = AddressFamilySpecifier { host, _ ->
            if (host == "api.example") Dns.AddressFamily.ADDRESS_FAMILY_IPV6 else Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED
        }
        val proxy = DnsProxy(delegate(v4a, v6, v4b), Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED, v6Only)
        assertEquals(listOf(v6), proxy.lookup("api.example", Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED))
        assertEquals(listOf(v4a, v6, v4b), proxy.lookup("other.example", Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED))
    }

    @Test
    fun preferredFamilyLeadsWithoutDroppingTheOther() {
        val proxy = DnsProxy(delegate(v6, v4a, v4b), Dns.AddressFamily.ADDRESS_FAMILY_IPV4, AddressFamilySpecifier.DEFAULT)
        assertEquals(listOf(v4a, v6, v4b), proxy.lookup("api.example", Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED))
    }

    @Test
    fun emptyAnswerIsRetriedThroughTheSystemResolver() {
        val v4Only = AddressFamilySpecifier { _, _ -> Dns.AddressFamily.ADDRESS_FAMILY_IPV4 }
        val proxy = DnsProxy(delegate(), Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED, v4Only)
        assertEquals(listOf(InetAddress.getByName("127.0.0.1")), proxy.lookup("127.0.0.1", Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED))
    }
}
