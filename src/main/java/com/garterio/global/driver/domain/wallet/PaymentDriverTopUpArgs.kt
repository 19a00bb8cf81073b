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
) {
    /** The top-up sheet's form: a direct wallet top-up, with no card contract. */
    constructor(amount: Long, payMethodId: Int, lng: Double, lat: Double) :
        this(amount, payMethodId, null, lng, lat)
}
