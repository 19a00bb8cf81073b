/*
 * Wallet balance response that turns itself into the domain WalletBalanceResult through
 * ValueHolder, so code holding it as a ValueHolder reads the domain form without knowing the
 * response type. Amounts ending in Fen are Long values passed through without scaling.
 */
package app.driver

import com.garterio.global.driver.domain.wallet.WalletBalanceResult

data class WalletBalanceDataResponse(
    val priceAvailableFen: Long,
    val depositFen: Long,
    val priceInAuditFen: Long,
    val topUpEnabled: Boolean,
    val minTopUpAmountFen: Long,
    val maxTopUpAmountFen: Long,
    val balanceToBeSettled: BalanceItemResponse,
    val withdrawEnabled: Boolean,
    val topUpIncrementAmountFen: Long,
    val accountNameTxt: String,
    val accountNoTxt: String,
    val llpName: String,
    val accountType: Int,
    val withdrawStatus: Int,
    val bankAccountValid: Int,
    val bankTypes: List<Int>
) : ValueHolder<WalletBalanceResult> {
    /**
     * Copies every field unchanged, keeping integer flags such as bankAccountValid and
     * withdrawStatus as Int, and rebuilds balanceToBeSettled as WalletBalanceResult.BalanceItem;
     * bankTypes is handed over as the same list reference.
     */
    override fun getValue(): WalletBalanceResult = WalletBalanceResult(
        priceAvailableFen = priceAvailableFen,
        depositFen = depositFen,
        priceInAuditFen = priceInAuditFen,
        topUpEnabled = topUpEnabled,
        minTopUpAmountFen = minTopUpAmountFen,
        maxTopUpAmountFen = maxTopUpAmountFen,
        topUpIncrementAmountFen = topUpIncrementAmountFen,
        balanceToBeSettled = WalletBalanceResult.BalanceItem(
            enabled = balanceToBeSettled.enabled,
            iconType = balanceToBeSettled.iconType,
            blockingMessage = balanceToBeSettled.blockingMessage
        ),
        withdrawEnabled = withdrawEnabled,
        accountNameTxt = accountNameTxt,
        bankAccountValid = bankAccountValid,
        accountNoTxt = accountNoTxt,
        accountType = accountType,
        withdrawStatus = withdrawStatus,
        llpName = llpName,
        bankTypes = bankTypes
    )

    /**
     * Nested settlement item; iconType and blockingMessage may be null and stay null after
     * mapping.
     */
    data class BalanceItemResponse(
        val enabled: Boolean,
        val iconType: String?,
        val blockingMessage: String?
    )
}
