/*
 * Holds a payment order number, an integer status and a user id together.
 */
package app.driver

data class PaymentQueryResult(val bOrderNo: String, val orderStatus: Int, val uid: Int)
