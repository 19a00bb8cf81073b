package app.driver

/**
 * The order number, status code and uid returned when a payment is queried.
 */
data class PaymentQueryDataResponse(
    val bOrderNo: String,
    val orderStatus: Int,
    val uid: Int
)
