/*
 * Describes the JSON body of a wallet balance reply, decoded with kotlinx.serialization, and
 * exposes its ret and msg through DapiResponse. Every property has a default, so a missing key
 * decodes to that default rather than failing. The nested data carries Long amounts from keys
 * ending in _fen, top-up limits and flags, withdrawal state and account text.
 */
package com.garterio.global.driver.remote.dapi.wallet

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the data key is absent, it becomes a WalletBalanceRawData built entirely from its own
 * defaults.
 */
@Serializable
data class WalletBalanceRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: WalletBalanceRawData = WalletBalanceRawData(),
) : DapiResponse {

    /**
     * Some Kotlin names differ from their keys: settle_balance becomes balanceToBeSettled and
     * bank_type becomes bankTypes. bankAccountValid defaults to 1, while every other Int here
     * defaults to 0.
     */
    @Serializable
    data class WalletBalanceRawData(
        @SerialName("price_available_fen") val priceAvailableFen: Long = 0L,
        @SerialName("deposit_fen") val depositFen: Long = 0L,
        @SerialName("price_in_audit_fen") val priceInAuditFen: Long = 0L,
        @SerialName("top_up_enabled") val topUpEnabled: Boolean = false,
        @SerialName("min_top_up_amount_fen") val minTopUpAmountFen: Long = 0L,
        @SerialName("max_top_up_amount_fen") val maxTopUpAmountFen: Long = 0L,
        @SerialName("settle_balance") val balanceToBeSettled: BalanceRawItem = BalanceRawItem(),
        @SerialName("withdraw_enabled") val withdrawEnabled: Boolean = false,
        @SerialName("top_up_increment_amount_fen") val topUpIncrementAmountFen: Long = 0L,
        @SerialName("account_name_txt") val accountNameTxt: String = "",
        @SerialName("account_no_txt") val accountNoTxt: String = "",
        @SerialName("llp_name") val llpName: String = "",
        @SerialName("account_type") val accountType: Int = 0,
        @SerialName("withdraw_status") val withdrawStatus: Int = 0,
        @SerialName("bank_account_valid") val bankAccountValid: Int = 1,
        @SerialName("bank_type") val bankTypes: List<Int> = emptyList(),
    ) {
        /**
         * iconType and blockingMessage default to null, not an empty string, so an absent value
         * stays distinguishable.
         */
        @Serializable
        data class BalanceRawItem(
            @SerialName("enabled") val enabled: Boolean = false,
            @SerialName("icon_type") val iconType: String? = null,
            @SerialName("blocking_message") val blockingMessage: String? = null,
        )
    }
}
