/*
 * Stateless marker for a pick-up whose geofence check said to skip, leaving the order status
 * unchanged.
 */
package app.driver

object NoChangeResult : OrderStatusListener
