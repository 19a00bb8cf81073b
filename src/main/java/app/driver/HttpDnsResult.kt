package app.driver

/** One host's answer from the http-dns service (TagFinder.findByNames): its IPv4 and IPv6 addresses, or the error. */
class HttpDnsResult(
    val hostname: String,
    val ipv4Ips: List<String>?,
    val ipv6Ips: List<String>?,
    val error: String?,
) {
    override fun toString(): String = "HttpDnsResult(hostname=$hostname, ipv4=$ipv4Ips, ipv6=$ipv6Ips, error=$error)"
}
