/*
 * Result of reporting an issue: Idle, or Success holding the reloaded ongoing order.
 */
package app.driver

sealed class OrderDetailState {
    object Idle : OrderDetailState()
    data class Success(val getOrderDetailResult: OngoingOrderResult) : OrderDetailState()
}
