package app.driver

import java.net.InetAddress
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Dns

/**
 * A simple implementation of [Dns] that delegates DNS resolution to the
 * system's default DNS resolver.
 *
 * This class acts as an adapter around [Dns.SYSTEM], allowing it to be
 * injected via dependency injection while still using the platform's
 * standard DNS lookup mechanism.
 */
class SystemDnsResolver @Inject constructor(): Dns {
    /**
     * Resolves the given hostname into a list of IP addresses using the
     * system's DNS resolver.
     *
     * @param hostname The domain name to resolve
     * @return A list of [InetAddress] corresponding to the hostname
     * @throws UnknownHostException if DNS resolution fails
     */
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // Throws UnknownHostException when the host cannot be resolved instead of returning an
        // empty list.
        return Dns.SYSTEM.lookup(hostname)
    }
}
