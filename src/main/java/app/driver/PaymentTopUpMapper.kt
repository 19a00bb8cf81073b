/*
 * Maps the raw top-up data to the response type, copying the cashier URL and serial number
 * unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.payment.PaymentDriverTopUpRawResponse

object PaymentTopUpMapper {
    fun toTopUpInfo(data: PaymentDriverTopUpRawResponse.RawData): PaymentDriverTopUpDataResponse =
        PaymentDriverTopUpDataResponse(
            hpayCashierUrl = data.hpayCashierUrl,
            serialNo = data.serialNo,
        )
}
