/*
 * Polls PollingSource once per call and maps any response through PenaltyMapper, and exceptions
 * become Result failures.
 */
package app.driver

import javax.inject.Inject

class PenaltyFetcherImpl
    @Inject
    constructor(
        private val pollingSource: app.driver.PollingSource,
    ) : PendingOrderProvider {
        override suspend fun fetchPendingOrder(): Result<DriverPenaltyResult?> =
            runCatching {
                val pollingResult = pollingSource.poll()
                // When the poll returns no response, the call succeeds with null instead of
                // failing.
                pollingResult?.let { source ->
                    PenaltyMapper.toPenaltyState(source)
                }
            }
    }
