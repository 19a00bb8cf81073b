package app.driver

/**
 * Every case except RefreshNone carries freshly loaded order detail.
 */
sealed interface OrderInfoResult {
    data class Success(val newOrderInfoResult: OrderDetailResult) : OrderInfoResult
    sealed interface RefreshResult : OrderInfoResult {
        data class RefreshOrder(val newOrderInfoResult: OrderDetailResult) : RefreshResult
        object RefreshNone : RefreshResult
    }
}
