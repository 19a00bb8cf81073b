/*
 * Decodes a driver's deposit-detail reply with kotlinx.serialization into an envelope whose ret
 * and msg satisfy DapiResponse, wrapping amounts, a paid-at value and a payment description. Every
 * property has a default, so absent keys decode to zero, empty text or empty lists instead of
 * failing.
 */
package com.garterio.global.driver.remote.dapi.deposit

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverDepositDetailRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DriverDepositDetailRawData = DriverDepositDetailRawData(),
): DapiResponse{
    /**
     * Because absent keys also decode to 0, a zero amount cannot be told apart from a missing one.
     */
    @Serializable
    data class DriverDepositDetailRawData(
        @SerialName("deposit_balance") val depositBalance: Long = 0,
        @SerialName("deposit_need_pay_fen") val depositNeedPayFen: Long = 0,
        @SerialName("activate_need_pay_fen") val activationNeedPayFen: Long = 0,
        @SerialName("first_deposit_activation_paid_at") val firstDepositActivationPaidAt: Long = 0,
        @SerialName("payment_description") val paymentDescription: PaymentRawDescription = PaymentRawDescription()
    ){
        /**
         * Without SerialName, title and body read JSON keys spelled exactly like the properties.
         */
        @Serializable
        data class PaymentRawDescription(
         val title : String = "",
         val body: List<String> = emptyList()
        )
    }
}
