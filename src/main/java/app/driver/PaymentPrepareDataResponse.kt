package app.driver

/**
 * 预备支付信息
 */
data class PaymentPrepareDataResponse(
    val authUrl: String,
    val bizNo: String                  // 支付流水号
)
{
    companion object {
        /** Built under PaymentApiRepository's names, in field order (see PaymentRawAccessors.kt). */
        operator fun invoke(externalSignToken: String, envType: String): PaymentPrepareDataResponse =
            PaymentPrepareDataResponse(authUrl = externalSignToken, bizNo = envType)
    }
}
