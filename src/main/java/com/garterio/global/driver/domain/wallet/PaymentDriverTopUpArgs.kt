package com.garterio.global.driver.domain.wallet

/**
 * A wallet top-up request: the amount in minor units (fen), the payment method, the payment
 * contract (card) number, and where the driver is.
 */
data class PaymentDriverTopUpArgs(
    val amountFen: Long,
    val paymentMethod: Int,
    val contractNo: String?,
    val longitude: Double,
    val latitude: Double,
)
