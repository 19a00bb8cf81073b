package app.driver

/**
 * Holds the cashier URL together with the serial number returned alongside it.
 */
data class HPayCashierUrlData(
    val hPayCashierUrl: String,
    val serialNo: String
) {
    // String form carries the API response type name
    override fun toString(): String =
        "HPayCashierUrlDataResponse(hPayCashierUrl=$hPayCashierUrl, serialNo=$serialNo)"
}
