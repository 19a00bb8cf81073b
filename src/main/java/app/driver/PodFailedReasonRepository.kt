/*
 * Fetches failure reasons from the service and returns them mapped inside a Result.
 */
package app.driver

import javax.inject.Inject

/**
 * Repository for Pod Failed Reasons
 */
class PodFailedReasonRepository @Inject constructor(
    private val podFailedReasonService: PodFailedReasonService
) : ReasonSource {

    override suspend fun fetchReasons(): Result<PodFailedReasonResult> {
        return runCatching {
            // Exceptions from the service or the mapping are caught and returned as a failed
            // Result.
            PodFailedReasonMapper.toPodFailedReason(podFailedReasonService.fetchFailedReason())
        }
    }

}
