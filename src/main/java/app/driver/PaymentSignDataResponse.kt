package app.driver

/**
 * The contract number and authUrl returned when a payment contract is signed.
 */
data class PaymentSignDataResponse(
    val contractNo: String,
    val authUrl: String,
)
{
    companion object {
        /** Built under PaymentApiRepository's names, in field order (see PaymentRawAccessors.kt). */
        operator fun invoke(businessUrl: String, bOrderNo: String): PaymentSignDataResponse =
            PaymentSignDataResponse(contractNo = businessUrl, authUrl = bOrderNo)
    }
}
