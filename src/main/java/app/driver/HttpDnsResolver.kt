/*
 * Resolves hostnames for the HTTP stack from an in-memory table that holds, per configured host, a
 * local-DNS record and an HTTP-DNS record, and prefers the HTTP-DNS one while it is valid. Each
 * lookup remembers the addresses it handed out. Response metrics feed per-host error watchdogs,
 * and when a watchdog calls back through onTrigger the resolver schedules a rate-limited refresh
 * and flushes the registered clients' connection pools unless the in-flight addresses still equal
 * a valid HTTP-DNS record. Refreshes run on InternalScheduler and persist the whole table through
 * cacheStore. Losing the network suspends watchdogs and refreshes; a connection change resets the
 * watchdogs, and regaining the network refreshes every host.
 */
package app.driver

import gnet.android.AppLifecycleMonitor
import gnet.android.ConnectionType
import gnet.android.GNetSimpleMetrics
import gnet.android.http.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject
import app.driver.ReportDispatcher as EventReporter

/**
 * The hosts set fixes which hostnames get table entries and watchdogs; toleranceWinMillis is only
 * passed on to each watchdog.
 */
class HttpDnsResolver(
    internal val hosts: Set<DnsHost>,
    private val client: TagFinder,
    private val cacheStore: AddressRecordSaver,
    private val minResolveIntervalMillis: Int,
    toleranceWinMillis: Long,
) : Dns, NetErrorWatchdog.WatchdogCallback, HostStateListener, ConnectionTypeObserver {

    /**
     * onTrigger iterates this list while other threads may add to it; the copy-on-write list lets
     * that loop run over a snapshot without locking.
     */
    private val flushListeners = CopyOnWriteArrayList<HttpClient>()
    /**
     * Each map is built on first access by its factory from hosts; Kotlin's default lazy is
     * synchronized, so concurrent first callers share one instance.
     */
    private val memRecords = lazy(MemRecordMapFactory(this))
    private val inFlightRecords = lazy(InFlightMapFactory)
    private val watchdogs = lazy(WatchdogMapFactory(this, toleranceWinMillis))

    private val memRecordMap by memRecords
    private val inFlightMap by inFlightRecords
    private val watchdogMap by watchdogs

    /**
     * This flag is written by onConnectionTypeChanged and read by onMetrics and safetyResolve on
     * other threads; volatile makes the latest value visible to them.
     */
    @Volatile
    private var networkDisconnected = false

    /**
     * This stays null until the first refresh is allowed, so the first safetyResolve is never
     * rate-limited; afterwards it holds the start time of the last refresh that ran.
     */
    private var lastSafetyResolveMillis: AtomicLong? = null

    fun addFlushListener(listener: HttpClient): Boolean = flushListeners.add(listener)

    override fun lookup(hostname: String?, family: Dns.AddressFamily): List<InetAddress> {
        if (hostname == null) {
            throw UnknownHostException("hostname == null")
        }
        // Hostnames outside the configured set have no entry, so they get an empty list and no
        // event.
        val memRecordPair = memRecordMap[hostname] ?: return mutableListOf()
        // An identity match with the sentinel seeded by MemRecordMapFactory means no resolve has
        // stored a record for this host yet.
        if (memRecordPair === AddressRecordPair.empty) {
            GNetLogger.warn("HttpDns", "dns lookup for [$hostname] prior to record ready")
            reportEvent(
                eventName = "gnet_dns_resolve",
                params = mapOf(
                    "host" to hostname, "event" to "not_ready",
                    "type" to "lib", "success" to "1"
                )
            )
            return emptyList()
        }
        val pickedRecord = memRecordPair.findStaleRecord(hostname) ?: run {
            GNetLogger.warn("HttpDns", "dns lookup for [$hostname] all record expired")
            reportEvent(
                eventName = "gnet_dns_resolve",
                params = mapOf(
                    "host" to hostname, "event" to "expired",
                    "type" to "lib", "success" to "1"
                )
            )
            return emptyList()
        }
        // When resolveHosts yields null, the record is rejected and the method falls through to
        // the invalid-record warning below.
        val resolved = pickedRecord.second.resolveHosts()
        if (resolved != null) {
            val recordEventName = if (pickedRecord.first) "httpdns" else "localdns"
            reportEvent(
                eventName = "gnet_dns_resolve",
                params = mapOf("host" to hostname, "event" to recordEventName,
                    "type" to "lib", "success" to "1"),
                extraProps = mapOf(
                    "ips" to pickedRecord.second.hosts.joinToString(),
                    "addressFamily" to family.name,
                    "updateTimestamp" to pickedRecord.second.timestamp.toString(),
                )
            )
            // Each lookup overwrites the previous entry, so onTrigger compares against the
            // addresses and family most recently handed out for this host.
            inFlightMap[hostname] = HostAddressFamily(pickedRecord.second.hosts, family)
            GNetLogger.debug(
                "HttpDns",
                "dns lookup for [$hostname], using record [${pickedRecord.second}]"
            )
            return resolved
        }
        GNetLogger.warn("HttpDns", "dns lookup for [$hostname], invalid record [${pickedRecord.second}]")
        return emptyList()
    }

    override fun onTrigger(promoted: Any?) {
        // The callback value must be a String that is present in both memRecordMap and hosts;
        // otherwise an AssertionError is thrown.
        val hostname = promoted as? String ?: throw AssertionError()
        val memRecordPair = memRecordMap[hostname] ?: throw AssertionError()
        val host = hosts.find { it.host == hostname } ?: throw AssertionError()
        val inFlightRecord = inFlightMap[hostname]
        GNetLogger.debug(
            "HttpDns", "ready to flush connection pool for [$hostname]," +
                    " inFlight [$inFlightRecord] mem [$memRecordPair]"
        )
        // safetyResolve only schedules work, and memRecordPair was read before it, so the checks
        // below see the record as it stood before this refresh.
        safetyResolve(hostname)
        // Flushing reaches every client registered through addFlushListener.
        val flushHttp: (String) -> Unit = {
            GNetLogger.warn(
                "HttpDns",
                "$it, flush connection pool for [$hostname]" +
                        " inFlight: $inFlightRecord, mem:$memRecordPair"
            )
            for (item in flushListeners) {
                item.flushConnectionPool()
            }
        }
        // If no lookup has handed out addresses yet, there is nothing to compare, so the pools are
        // flushed unconditionally.
        if (inFlightRecord == null) {
            flushHttp("inFlightIPs == null")
            reportEvent(
                eventName = "gnet_dns_downgrade",
                params = mapOf(
                    "host" to hostname, "event" to "current_invalid"
                )
            )
            return
        }
        val httpDnsRecord = memRecordPair.secondary
        // A missing HTTP-DNS record, or one expired by host.ttl (the same test findStaleRecord
        // uses), forces a flush.
        if (httpDnsRecord == null || httpDnsRecord.isExpired(host.ttl)) {
            flushHttp("invalid httpDnsRecord")
            reportEvent(
                eventName = "gnet_dns_downgrade",
                params = mapOf(
                    "host" to hostname,
                    "event" to "httpdns_invalid"
                ),
                extraProps = mapOf(
                    "inFlightIPs" to inFlightRecord.hosts.joinToString(),
                    "httpDnsIPs" to (httpDnsRecord?.hosts?.joinToString() ?: "null"),
                    "addressFamily" to inFlightRecord.addressFamily.name,
                    "updateTimestamp" to httpDnsRecord?.timestamp.toString()
                )
            )
            return
        }
        // Equal addresses mean pooled connections already target the current HTTP-DNS IPs, so the
        // pools are kept.
        if (ipsMatch(httpDnsRecord, inFlightRecord)) {
            GNetLogger.debug("HttpDns", "skip flush connection pool for [$hostname]")
            reportEvent(
                eventName = "gnet_dns_downgrade",
                params = mapOf(
                    "host" to hostname,
                    "event" to "ip_match"
                ),
                extraProps = mapOf(
                    "inFlightIPs" to inFlightRecord.hosts.joinToString(),
                    "httpDnsIPs" to httpDnsRecord.hosts.joinToString(),
                    "addressFamily" to inFlightRecord.addressFamily.name,
                    "updateTimestamp" to httpDnsRecord.timestamp.toString()
                )
            )
        } else {
            flushHttp("ip mismatch")
            reportEvent(
                eventName = "gnet_dns_downgrade",
                params = mapOf(
                    "host" to hostname,
                    "event" to "ip_mismatch"
                ),
                extraProps = mapOf(
                    "inFlightIPs" to inFlightRecord.hosts.joinToString(),
                    "httpDnsIPs" to httpDnsRecord.hosts.joinToString(),
                    "addressFamily" to inFlightRecord.addressFamily.name,
                    "updateTimestamp" to httpDnsRecord.timestamp.toString()
                )
            )
        }
    }

    override fun onMetrics(metrics: GNetSimpleMetrics) {
        // While offline or in the background, responses neither reset nor accumulate the watchdog.
        if (networkDisconnected || AppLifecycleMonitor.lifecycle == AppLifecycleMonitor.AppLifecycle.BACKGROUND) {
            GNetLogger.debug(
                "HttpDns", "Skip watchdog for [${metrics.host}]," +
                        " networkDisconnect:$networkDisconnected," +
                        " appLifecycle:${AppLifecycleMonitor.lifecycle}"
            )
            return
        }
        val hostname = metrics.host ?: return
        // Only configured hosts have watchdogs; metrics for any other host are dropped.
        val watchdog = watchdogMap[hostname] ?: return
        // Only 2xx codes reset the watchdog; any other code, such as 304 or 404, accumulates.
        if (metrics.code in 200..299) {
            watchdog.reset()
        } else {
            watchdog.accumulate()
        }
    }

    override fun onConnectionTypeChanged(type: ConnectionType) {
        // Every type other than CONNECTION_NONE counts as connected.
        networkDisconnected = (type == ConnectionType.CONNECTION_NONE)
        GNetLogger.debug("HttpDns", "onConnectionTypeChanged, loseConnection:$networkDisconnected")
        // Every watchdog is reset on each change, whether the connection was lost or regained.
        for (item in watchdogMap) {
            GNetLogger.debug("HttpDns", "watchdog reset [${item.key}] error count: ${item.value.errorCount}")
            item.value.reset()
        }
        if (!networkDisconnected) {
            // All configured hosts go in one call, so they share one rate-limit slot; a host entry
            // with a null host throws here.
            safetyResolve(*hosts.map { it.host!! }.toTypedArray())
        }
    }

    private fun safetyResolve(vararg hostnames: String) {
        if (networkDisconnected) {
            GNetLogger.debug("HttpDns", "skip safety resolve due to network disconnected")
            return
        }
        // The limit spans all hostnames: with a 30000 ms interval, a last run at 100000 and a call
        // at 120000 give 20000 < 30000, so the whole batch is skipped.
        lastSafetyResolveMillis?.also {
            if (System.currentTimeMillis() - it.get() < minResolveIntervalMillis) {
                GNetLogger.warn(
                    "HttpDns", "safety resolve [${hostnames.joinToString()}]" +
                            " out of limit [$minResolveIntervalMillis]"
                )
                return
            }
        }
        // The stamp is taken before the tasks run, so a refresh counts toward the limit even when
        // both lookups fail.
        lastSafetyResolveMillis = AtomicLong(System.currentTimeMillis())
        val localDnsTask: (String) -> Unit = { hostname ->
            GNetLogger.debug("HttpDns", "start safety resolve [$hostname] by [local dns]")
            val resolvedIPs = mutableSetOf<String>()
            val startAt = System.currentTimeMillis()
            var errorMsg: String? = null
            try {
                // The UNSPECIFIED family asks the system resolver for both families, and addresses
                // that fail AddressFilters.isValidIp are dropped.
                Dns.SYSTEM.lookup(hostname, Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED)?.also {
                    it.map(InetAddress::getHostAddress).forEach { ip ->
                        if (AddressFilters.isValidIp(ip)) resolvedIPs.add(ip) else {
                            GNetLogger.warn("HttpDns", "illegal ip from local [$ip]")
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is caught inside the per-host lambda, so the remaining hostnames
                // in the batch still resolve, and its message goes into the event.
                GNetLogger.error("HttpDns", "safety resolve [$hostname] by [local dns] failed", e)
                errorMsg = e.message
            }
            GNetLogger.debug(
                "HttpDns", "safety resolve [$hostname] by [local dns] done [$resolvedIPs]" +
                        " cost: ${System.currentTimeMillis() - startAt} millis"
            )
            if (resolvedIPs.isNotEmpty()) {
                // Only the local-DNS half is replaced, and the HTTP-DNS half is kept from the
                // current entry; an empty result leaves the old record in place.
                memRecordMap[hostname] = AddressRecordPair(
                    ResolvedAddresses(resolvedIPs, System.currentTimeMillis()),
                    memRecordMap[hostname]?.secondary,
                )
                // Each successful host persists the whole table, not just its own entry.
                cacheStore.saveAddressRecords(memRecordMap)
            }
            reportEvent(
                eventName = "gnet_dns_resolve",
                params = mapOf(
                    "host" to hostname, "event" to "localdns",
                    "type" to "manual", "success" to if (resolvedIPs.isEmpty()) "0" else "1"
                ),
                extraProps = if (errorMsg != null) {
                    mapOf("error" to errorMsg)
                } else emptyMap()
            )
        }
        // A single batched findByNames call covers all the hostnames, unlike the local task, which
        // looks them up one by one.
        val httpDnsTask: () -> Unit = {
            GNetLogger.debug(
                "HttpDns", "start safety resolve [${hostnames.joinToString()}]" +
                        " by [http dns]"
            )
            val startAt = System.currentTimeMillis()
            val httpDnsRecords = client.findByNames(*hostnames)
            val cost = System.currentTimeMillis() - startAt
            GNetLogger.debug(
                "HttpDns", "safety resolve [${hostnames.joinToString()}]" +
                        " by [http dns] done, results:[\n${httpDnsRecords.joinToString("\n")}]" +
                        " cost: $cost millis"
            )
            httpDnsRecords.forEach { item ->
                val resolvedIPs = mutableSetOf<String>()
                // IPv4 and IPv6 results merge into one set; an item with neither leaves the table
                // unchanged and is reported with success 0.
                item.ipv4Ips?.also {
                    if (it.isNotEmpty()) {
                        resolvedIPs.addAll(it)
                    }
                }
                item.ipv6Ips?.also {
                    if (it.isNotEmpty()) {
                        resolvedIPs.addAll(it)
                    }
                }
                if (resolvedIPs.isNotEmpty()) {
                    // Only the HTTP-DNS half is replaced, and the local-DNS half is kept from the
                    // current entry.
                    memRecordMap[item.hostname] = AddressRecordPair(
                        memRecordMap[item.hostname]?.primary,
                        ResolvedAddresses(resolvedIPs, System.currentTimeMillis())
                    )
                    cacheStore.saveAddressRecords(memRecordMap)
                }
                GNetLogger.debug(
                    "HttpDns", "HttpDns resolve hostname:${item.hostname}" +
                            " success:${if (resolvedIPs.isEmpty()) 0 else 1}"
                )
                reportEvent(
                    eventName = "gnet_dns_resolve",
                    params = mapOf(
                        "host" to item.hostname,
                        "event" to "httpdns", "type" to "manual",
                        "success" to if (resolvedIPs.isEmpty()) "0" else "1"
                    ),
                    extraProps = if (item.error != null) {
                        mapOf("error" to item.error)
                    } else emptyMap()
                )
            }
        }
        // Local and HTTP DNS run as two separately scheduled jobs; the local job resolves its
        // hostnames in sequence.
        InternalScheduler.getInstance().schedule {
            hostnames.forEach(localDnsTask)
        }
        InternalScheduler.getInstance().schedule(httpDnsTask)
    }

    // First of the pair tells whether the record came from http dns (preferred) or local dns.
    private fun AddressRecordPair.findStaleRecord(hostname: String): Pair<Boolean, ResolvedAddresses>? {
        // A hostname that is not configured raises an AssertionError.
        val host = hosts.find { it.host == hostname } ?: throw AssertionError()
        // With both records valid this returns (true, secondary); with only the local record
        // valid, (false, primary); with neither, null, which lookup reports as expired. The two
        // records are checked against different limits, host.ttl and host.expireTime.
        if (secondary?.isExpired(host.ttl) == false) {
            return Pair(true, secondary)
        }
        if (primary?.isExpired(host.expireTime) == false) {
            return Pair(false, primary)
        }
        return null
    }

    private fun ipsMatch(record: ResolvedAddresses, inFlightIPs: HostAddressFamily): Boolean {
        // For an IPv4 or IPv6 lookup, only the record's addresses of that family are compared, so
        // changes in the other family never count as a mismatch; any other family compares the
        // full host collections.
        return when (inFlightIPs.addressFamily) {
            Dns.AddressFamily.ADDRESS_FAMILY_IPV4 -> {
                record.hosts.filter(AddressFilters::isIpv4) == inFlightIPs.hosts
            }
            Dns.AddressFamily.ADDRESS_FAMILY_IPV6 -> {
                record.hosts.filter(AddressFilters::isIpv6) == inFlightIPs.hosts
            }
            else -> inFlightIPs.hosts == record.hosts
        }
    }

    private fun reportEvent(
        eventName: String,
        params: Map<String, String>,
        extraProps: Map<String, String> = emptyMap()
    ) {
        // extraProps are written after params, so a shared key takes the extraProps value, because
        // JSONObject.put replaces.
        val fullProps = JSONObject().apply {
            params.forEach { put(it.key, it.value) }
            extraProps.forEach { put(it.key, it.value) }
        }
        EventReporter.reportEvent(
            eventName = eventName,
            eventParams = fullProps.toString(),
        )
        // This second report gets only params, so extraProps reach only the JSON form.
        EventReporter.reportEventWithParams(
            eventName = eventName,
            params = params
        )
    }
}
