/*
 * Holds the callback URL reported with an auto-debit outcome.
 */
package app.driver

data class AutoDebitResult(
    val callbackUrl: String
)
