package app.driver

/**
 * The order number, status code and uid returned when a payment is queried.
 */
data class PaymentQueryDataResponse(
    val bOrderNo: String,
    val orderStatus: Int,
    val uid: Int
)
{
    companion object {
        /** Built under PaymentApiRepository's names, in field order (see PaymentRawAccessors.kt). */
        operator fun invoke(signStatus: String, code: Int, reason: Int): PaymentQueryDataResponse =
            PaymentQueryDataResponse(bOrderNo = signStatus, orderStatus = code, uid = reason)
    }
}
