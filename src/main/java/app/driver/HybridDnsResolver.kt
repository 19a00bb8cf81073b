/*
 * Implements OkHttp's Dns by sending each lookup to the local resolver, the DoH resolver or both,
 * according to the DohSettings read at call time. With DoH disabled or NoDohConfig, only the local
 * resolver runs. Each of the three DoH strategies reports every DoH attempt through the EventSink
 * as a DoHRequestEvent carrying the strategy name, outcome, DoH host and elapsed time. In the
 * local-first strategy, the active config's blacklist decides whether a local answer is used.
 */
package app.driver

import java.net.InetAddress
import javax.inject.Inject
import okhttp3.Dns

class HybridDnsResolver @Inject constructor(
    private val config: DohSettings,
    @param:LocalDnsResolver
    private val localDns: Dns,
    @param:DohDnsResolver
    private val dohDns: Dns,
    private val clock: TimeProvider,
    private val logger: EventSink,
) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        // Settings are read on every call, so a changed flag or config takes effect from the next
        // lookup.
        return if (!config.isDohEnabled) {
            lookupLocalOnly(hostname)
        } else {
            when (config.dohConfig) {
                DohConfig.NoDohConfig -> lookupLocalOnly(hostname)
                is DohConfig.LocalFirstConfig -> lookupLocalFirst(hostname)
                is DohConfig.OnlyDohConfig -> lookupDohOnly(hostname)
                is DohConfig.DohFirstConfig -> lookupDohFirst(hostname)
            }
        }
    }

    private fun lookupLocalOnly(hostname: String): List<InetAddress> = localDns.lookup(hostname)

    /**
     * Local dns first strategy: Always try local DNS first.
     * If local DNS fails or returns a blacklisted IP, try DoH.
     */
    private fun lookupLocalFirst(hostname: String): List<InetAddress> {
        // Local failures are caught so that they lead to DoH instead of aborting the lookup. The
        // exception is kept only for the event's localErrorMsg.
        val localResult = runCatching { localDns.lookup(hostname) }
        val local = localResult.getOrElse { emptyList() }
        if (local.isEmpty() || !hasNoLocalDnsMatch(local)) {
            // This timestamp is taken after the local lookup, so timeCost measures only the DoH
            // attempt.
            val startAt = clock.getCurrentTimeMillis()
            val dnsResult = runCatching { dohDns.lookup(hostname) }
            val doh = dnsResult.getOrNull()
            logLookup(
                localSuccess = local.isNotEmpty(),
                dohSuccess = doh.isNullOrEmpty().not(),
                startAt = startAt,
                error = localResult.exceptionOrNull(),
                blacklistIp = findLocalDnsMatch(local),
            )
            // The DoH outcome is final here. Its exception is rethrown and an empty DoH list is
            // returned as it is; the local answers are never returned on this path.
            return dnsResult.getOrThrow()
        } else {
            return local
        }
    }

    /**
     * DoH Only strategy: Always use DoH and never fall back to local DNS.
     */
    private fun lookupDohOnly(hostname: String): List<InetAddress> {
        val startAt = clock.getCurrentTimeMillis()
        val result = runCatching { dohDns.lookup(hostname) }
        logLookup(
            localSuccess = null,
            dohSuccess = result.getOrNull().isNullOrEmpty().not(),
            startAt = startAt,
            error = null,
            blacklistIp = null,
        )
        // The event is sent before the exception is rethrown, so a failed DoH lookup still reports
        // doHSuccess false.
        return result.getOrThrow()
    }

    /**
     * DoH first strategy: Try DoH first. If it fails or returns empty results,
     * fall back to local DNS.
     */
    private fun lookupDohFirst(hostname: String): List<InetAddress> {
        val startAt = clock.getCurrentTimeMillis()
        val dohResult = runCatching { dohDns.lookup(hostname) }
        val result = dohResult.getOrNull()
        logLookup(
            localSuccess = null,
            dohSuccess = result.isNullOrEmpty().not(),
            startAt = startAt,
            error = null,
            blacklistIp = null,
        )
        // Only a failed or empty DoH result falls back to local DNS. The local lookup is not
        // wrapped, so its exception reaches the caller after the event has already been sent.
        return if (result.isNullOrEmpty()) localDns.lookup(hostname) else result
    }

    /**
     * Compares each answer's hostAddress text with the blacklist. An empty answer list gives true,
     * which is why lookupLocalFirst also checks isEmpty.
     */
    private fun hasNoLocalDnsMatch(localAnswers: List<InetAddress>): Boolean {
        // A config that is not a BaseDohConfig supplies an empty blacklist, so no address matches.
        val blacklist = (config.dohConfig as? DohConfig.BaseDohConfig)?.ipBlackList ?: listOf()
        return localAnswers.mapNotNull { it.hostAddress }.none { ip ->
            ip in blacklist
        }
    }

    /**
     * Returns the first blacklisted address text for the event, or null when no address matches or
     * the list is empty.
     */
    private fun findLocalDnsMatch(localAnswers: List<InetAddress>): String? {
        val blacklist = (config.dohConfig as? DohConfig.BaseDohConfig)?.ipBlackList ?: listOf()
        return localAnswers.mapNotNull { it.hostAddress }.firstOrNull { ip ->
            ip in blacklist
        }
    }

    private fun logLookup(
        localSuccess: Boolean?,
        dohSuccess: Boolean,
        startAt: Long,
        error: Throwable?,
        blacklistIp: String?,
    ) {
        val strategy = strategyName(config.dohConfig)
        val dohServiceUrl = getDohHost(config.dohConfig)
        val endAt = clock.getCurrentTimeMillis()
        // Formats the error as "[SimpleClassName]:message", or gives null when the lookup had no
        // error.
        val error = error?.let {
            "[${it::class.simpleName}]:${it.message}"
        }
        logger.sendDescribedEvent(
            DoHRequestEvent(
                strategy = strategy,
                localSuccess = localSuccess,
                doHSuccess = dohSuccess,
                service = dohServiceUrl,
                timeCost = endAt - startAt,
                localErrorMsg = error,
                blacklistIp = blacklistIp,
            )
        )
    }

    private fun strategyName(
        dohConfig: DohConfig,
    ): String {
        return when (dohConfig) {
            DohConfig.NoDohConfig -> "ONLY_LOCAL"
            is DohConfig.LocalFirstConfig -> "LOCAL_FIRST"
            is DohConfig.OnlyDohConfig -> "ONLY_DOH"
            is DohConfig.DohFirstConfig -> "DOH_FIRST"
        }
    }

    private fun getDohHost(
        dohConfig: DohConfig,
    ): String {
        // Gives the host of the DoH service URL, or an empty string when the config has no service
        // URL.
        return (dohConfig as? DohConfig.BaseDohConfig)?.serviceUrl?.host ?: ""
    }
}
