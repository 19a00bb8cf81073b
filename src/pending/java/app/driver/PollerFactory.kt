package app.driver

class PollerFactory(
    private val pollingPeriodSec: Int,
    private val outer: HttpDnsResolver
) : (() -> NamedExecutor) {
    override fun invoke(): NamedExecutor {
        // Starts with no core threads; the polling period value is passed as maxPoolSize.
        return object : NamedExecutor(poolSize = 0, maxPoolSize = pollingPeriodSec,
            name = "http-dns-poller") {
        }
    }
}
