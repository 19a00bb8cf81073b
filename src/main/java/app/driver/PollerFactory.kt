package app.driver

internal class PollerFactory(
    private val pollingPeriodSec: Int,
    private val outer: HttpDnsResolver
) : (() -> NamedExecutor) {
    override fun invoke(): NamedExecutor {
        // Starts with no core threads; the polling period value is passed as initialCount.
        return object : NamedExecutor(poolSize = 0, initialCount = pollingPeriodSec,
            threadName = "http-dns-poller") {
        }
    }
}
