package app.driver

import com.garterio.global.driver.remote.dns.data.DnsConfigRawResponse
import java.net.InetAddress
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The DoH strategy the remote DNS config turns into (DohSettings and HybridDnsResolver rest on it). */
class DnsConfigMapperTest {

    private val mapper = DnsConfigMapper()

    private fun raw(strategy: Int, url: String? = "https://dns.example/dns-query", ips: List<String>? = listOf("1.1.1.1")) =
        DnsConfigRawResponse(dohStrategy = strategy, serviceUrl = url, serviceIp = ips, ipBlacklist = listOf("10.0.0.1"))

    @Test
    fun withoutServiceUrlOrIpsDohIsOff() {
        assertSame(DohConfig.NoDohConfig, mapper.toDnsStrategy(raw(2, url = " ")))
        assertSame(DohConfig.NoDohConfig, mapper.toDnsStrategy(raw(2, ips = emptyList())))
        assertSame(DohConfig.NoDohConfig, mapper.toDnsStrategy(raw(0)))
        assertSame(DohConfig.NoDohConfig, mapper.toDnsStrategy(raw(9)))
    }

    @Test
    fun eachStrategyCodeGivesItsConfigWithUnparsableIpsDropped() {
        val url = "https://dns.example/dns-query".toHttpUrl()
        val ips = listOf(InetAddress.getByName("1.1.1.1"))
        val blacklist = listOf("10.0.0.1")
        val withBadIp = listOf("1.1.1.1", "[bad")
        assertEquals(DohConfig.LocalFirstConfig(url, ips, blacklist), mapper.toDnsStrategy(raw(1, ips = withBadIp)))
        assertEquals(DohConfig.OnlyDohConfig(url, ips, blacklist), mapper.toDnsStrategy(raw(2, ips = withBadIp)))
        assertEquals(DohConfig.DohFirstConfig(url, ips, blacklist), mapper.toDnsStrategy(raw(3, ips = withBadIp)))
    }
}
