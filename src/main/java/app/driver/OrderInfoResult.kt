/*
 * Result of loading order info: an initial load, or a refresh that may carry no new data.
 */
package app.driver

sealed interface OrderInfoResult {
    data class LoadSuccess(val newOrderInfoResult: OngoingOrderResult) : OrderInfoResult
    sealed interface RefreshResult : OrderInfoResult {
        data class RefreshSuccess(val newOrderInfoResult: OngoingOrderResult) : RefreshResult
        object RefreshNone : RefreshResult
    }
}
