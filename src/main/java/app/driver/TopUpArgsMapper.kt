/*
 * Builds a TopUpRequest from PaymentDriverTopUpArgs as a plain field-by-field copy; paymentMethod
 * fills accountType and amountFen is copied as is.
 */
package app.driver

import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs

fun PaymentDriverTopUpArgs.toTopUpRequest(): TopUpRequest = TopUpRequest(
    amountFen = amountFen,
    accountType = paymentMethod,
    currency = contractNo,
    minAmount = longitude,
    maxAmount = latitude
)
