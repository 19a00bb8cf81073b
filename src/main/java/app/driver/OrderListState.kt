/*
 * Singleton states for an order list, usable wherever an OrderMarker is expected.
 */
package app.driver

sealed class OrderListState : OrderMarker {
    object Idle : OrderListState()
    object Loading : OrderListState()
    object Success : OrderListState()
    object Empty : OrderListState()
}
