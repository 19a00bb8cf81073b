/*
 * Calls AnalyticsSender.sendEvent for the PhoneSubmitter contract and turns any thrown Throwable
 * into a failed Result instead of letting it propagate.
 */
package app.driver

import javax.inject.Inject

internal class TaskReadReporter @Inject constructor(
    private val repository: AnalyticsSender,
) : PhoneSubmitter {

    override suspend fun submitPhone(
        phone: PhoneRequest
    ): Result<Unit> {
        return try {
            repository.sendEvent(phone)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
