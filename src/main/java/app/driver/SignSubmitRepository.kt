package app.driver

import javax.inject.Inject

/**
 * Repository for submitting an order.
 *
 * Returns [CompletionResult] indicating the outcome of the submission.
 */
class SignSubmitRepository @Inject constructor(
    private val submitter: SignSubmitter,
    private val mapper: UploadStateMapper
) : TripHistoryApi {
    /**
     * The submitter's errors reach the caller only through the mapped CompletionResult, never as a
     * thrown Throwable.
     */
    override suspend fun fetchHistory(orderUuid: String): CompletionResult {
        val result = submitter(orderUuid = orderUuid)
        return mapper.toUiState(state = result)
    }
}
