/*
 * Four payload-free singleton states for an order's progress.
 */
package app.driver

sealed class OrderStatus {
    object Created : OrderStatus()
    object Accepted : OrderStatus()
    object InTransit : OrderStatus()
    object Completed : OrderStatus()
}
