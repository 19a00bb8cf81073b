/*
 * Carries the top-up values that toTopUpRequest fills from PaymentDriverTopUpArgs.
 */
package app.driver

data class TopUpRequest(
    val amountFen: Long,
    val accountType: Int,
    val currency: String?,
    val minAmount: Double,
    val maxAmount: Double
)
