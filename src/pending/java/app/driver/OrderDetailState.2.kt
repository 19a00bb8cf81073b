package app.driver

/**
 * Idle covers a failed record fetch. Success holds the loaded order detail.
 */
sealed interface OrderDetailState {
    object Idle : OrderDetailState
    data class Success(val getOrderDetailResult: OrderDetailResult) : OrderDetailState
}
