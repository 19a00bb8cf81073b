/*
 * Pairs a contract number with an auth URL string; both are required.
 */
package app.driver

data class PaymentSignResult(val contractNo: String, val authUrl: String)
