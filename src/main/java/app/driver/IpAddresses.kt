/*
 * Returns an InetAddress for a string AddressFilters.isIp accepts, or null when rejected or when
 * getByName throws UnknownHostException.
 */
package app.driver

import java.net.InetAddress
import java.net.UnknownHostException

internal fun parseInetAddress(ip: String): InetAddress? {
    if (! AddressFilters.isIp(ip))
        return null
    var inetAddress: InetAddress? = null
    try {
        inetAddress = InetAddress.getByName(ip)
    } catch (e: UnknownHostException) {
        GNetLogger.error("HttpDns", "String to ip failed", e)
    }
    return inetAddress
}
