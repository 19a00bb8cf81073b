package com.garterio.global.driver.domain.wallet

import java.io.Serializable

/**
 * Wallet state for one driver. Amounts ending in Fen are whole fen held as Long, so no fractional
 * values arise. Serializable lets it pass whole between screens.
 */
data class WalletBalanceResult(
    val priceAvailableFen: Long, // Main Balance (Available)
    val depositFen: Long, // Deposit
    val priceInAuditFen: Long, // Under Review
    val topUpEnabled: Boolean, // Top-up feature enabled
    val minTopUpAmountFen: Long, // Min Top-up Amount (fen)
    val maxTopUpAmountFen: Long, // Max Top-up Amount (fen)
    val topUpIncrementAmountFen: Long, // Top-up Increment (fen)
    val balanceToBeSettled: BalanceItem, // Balance To Be Settled
    val withdrawEnabled: Boolean, // Withdrawal feature enabled
    val accountNameTxt: String, // Account Name
    val accountNoTxt: String, // Account No.
    val llpName: String,
    val accountType: Int,
    val withdrawStatus: Int,
    val bankAccountValid: Int,
    val bankTypes: List<Int>
) : Serializable {
    /**
     * Nullable icon and message may be absent even when enabled is set.
     */
    data class BalanceItem(
        val enabled: Boolean,
        val iconType: String?,
        val blockingMessage: String?
    ) : Serializable
}
