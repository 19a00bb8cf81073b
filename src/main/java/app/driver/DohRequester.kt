package app.driver

import com.garterio.global.driver.remote.dns.doh.DnsRecordCodec
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks a DNS-over-HTTPS service (RFC 8484 wire format, POST) for a host's A records, and its AAAA
 * records too when IPv6 is usable; the answers carry their TTLs for the caller's cache.
 */
class DohRequester(private val dohClientProvider: DohClientProvider) {

    private val codec = DnsRecordCodec()

    fun request(serviceUrl: String, hostname: String, ipv6: Boolean): List<DnsAnswer> {
        // The client that keeps every service IP is used when IPv6 works, the IPv4-only one else.
        val client = dohClientProvider.clientFor(ipv6)
        val types = if (ipv6) listOf(TYPE_AAAA, TYPE_A) else listOf(TYPE_A)
        val answers = types.flatMap { type ->
            val request = Request.Builder()
                .url(serviceUrl)
                .header("Accept", DNS_MESSAGE)
                .post(codec.buildQuery(hostname, type).toRequestBody(DNS_MESSAGE.toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw UnknownHostException("DoH lookup of $hostname failed: HTTP ${response.code}")
                }
                codec.parseResponse(hostname, body.source().readByteString())
            }
        }
        if (answers.isEmpty()) throw UnknownHostException("DoH lookup of $hostname returned no address")
        return answers
    }

    private companion object {
        const val DNS_MESSAGE = "application/dns-message"
        const val TYPE_A = 1
        const val TYPE_AAAA = 28
    }
}
