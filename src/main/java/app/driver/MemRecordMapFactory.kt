/*
 * Builds the lazy record table, seeding each configured host with the empty sentinel that lookup
 * treats as not ready.
 */
package app.driver

import java.util.concurrent.ConcurrentHashMap

typealias MemRecords = ConcurrentHashMap<String, AddressRecordPair>

class MemRecordMapFactory(
    private val outer: HttpDnsResolver
) : (() -> MemRecords) {
    override fun invoke(): MemRecords {
        val map = MemRecords()
        outer.hosts.forEach { map[it.host!!] = AddressRecordPair.empty }
        return map
    }
}
