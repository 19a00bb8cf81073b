/*
 * Holds the message string returned by the order-edit notification calls.
 */
package app.driver

data class OrderEditUpdateNotifyResult(val msg: String)
