/*
 * Builds the lazy watchdog table with one NetErrorWatchdog per configured host, each sharing the
 * tolerance window and calling back into the resolver; a null host throws.
 */
package app.driver

import java.util.concurrent.ConcurrentHashMap

typealias WatchdogMap = ConcurrentHashMap<String, NetErrorWatchdog>

class WatchdogMapFactory(
    private val outer: HttpDnsResolver,
    private val toleranceWinMillis: Long
) : (() -> WatchdogMap) {
    override fun invoke(): WatchdogMap {
        return WatchdogMap().apply {
            outer.hosts.forEach { host ->
                this[host.host!!] = NetErrorWatchdog(
                    toleranceWinMillis, outer, host.host, false
                )
            }
        }
    }
}
