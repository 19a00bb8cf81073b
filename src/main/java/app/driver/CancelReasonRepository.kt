/*
 * Fetches cancel reasons for an order type and returns either a success carrying the reason list
 * or one of two failure objects.
 */
package app.driver

interface CancelReasonRepository {
    suspend fun fetchCancelReasons(orderType: String): CancelReasonResult

    sealed interface CancelReasonResult {

        data class CancelReasonSuccess(
            val orderCancelReasonList: AdIdsResponse,
        ) : CancelReasonResult

        /**
         * Callers can match the whole failure group at once or each failure case on its own.
         */
        sealed interface CancelReasonFailure : CancelReasonResult {

            object CancelReasonUnavailable : CancelReasonFailure

            object CancelReasonEmpty : CancelReasonFailure
        }
    }
}
