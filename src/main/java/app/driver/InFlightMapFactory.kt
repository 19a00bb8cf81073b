/*
 * Supplies a fresh empty concurrent map of in-flight addresses for lazy initialization.
 */
package app.driver

import java.util.concurrent.ConcurrentHashMap

typealias InFlightRecords = ConcurrentHashMap<String, HostAddressFamily>

object InFlightMapFactory : (() -> InFlightRecords) {
    override fun invoke(): InFlightRecords = InFlightRecords()
}
