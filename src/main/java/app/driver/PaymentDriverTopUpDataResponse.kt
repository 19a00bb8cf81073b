package app.driver

/**
 * Both fields are non-null, unlike the other responses here.
 */
data class PaymentDriverTopUpDataResponse(
    val hpayCashierUrl: String,
    val serialNo: String
)
