package app.driver

/**
 * The contract number and authUrl returned when a payment contract is signed.
 */
data class PaymentSignDataResponse(
    val contractNo: String,
    val authUrl: String,
)
