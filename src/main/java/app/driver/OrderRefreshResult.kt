/*
 * Outcome of an order refresh: success with fresh detail, or one of three failures, only
 * RefreshOrder still carrying detail.
 */
package app.driver

sealed interface OrderRefreshResult {
    data class Success(val newOrderInfoResult: OngoingOrderResult) : OrderRefreshResult
    sealed interface Failure : OrderRefreshResult {
        data class RefreshOrder(val newOrderInfoResult: OngoingOrderResult) : Failure
        data class BackendError(val message: String) : Failure
        data class UnknownError(val throwable: Throwable) : Failure
    }
}
