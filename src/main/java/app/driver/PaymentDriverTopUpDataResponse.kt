package app.driver

/**
 * Both fields are non-null, unlike the other responses here.
 */
data class PaymentDriverTopUpDataResponse(
    val hpayCashierUrl: String,
    val serialNo: String
)
{
    companion object {
        /** Built under PaymentApiRepository's names, in field order (see PaymentRawAccessors.kt). */
        operator fun invoke(orderNo: String, status: String): PaymentDriverTopUpDataResponse =
            PaymentDriverTopUpDataResponse(hpayCashierUrl = orderNo, serialNo = status)
    }
}
