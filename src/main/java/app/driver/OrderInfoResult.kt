package app.driver

/**
 * Every case except RefreshNone carries freshly loaded order detail.
 */
sealed interface OrderInfoResult {
    data class LoadSuccess(val newOrderInfoResult: OrderInfoResult3) : OrderInfoResult
    sealed interface RefreshResult : OrderInfoResult {
        data class RefreshSuccess(val newOrderInfoResult: OrderInfoResult3) : RefreshResult
        object RefreshNone : RefreshResult
    }
}
