package app.driver

/**
 * 预备支付信息
 */
data class PaymentPrepareDataResponse(
    val authUrl: String,
    val bizNo: String                  // 支付流水号
)
