/*
 * Copies raw wallet balance data into a WalletBalanceDataResponse field by field. The nested
 * balanceToBeSettled block is rebuilt as a BalanceItemResponse.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.wallet.WalletBalanceRawResponse

object WalletBalanceMapper {
    /**
     * Fields ending in Fen are passed through without any unit conversion or rounding, so values
     * stay in the units the backend sent. These include the available, deposit and in-audit
     * amounts and the top-up minimum, maximum and increment.
     */
    fun toDomain(data: WalletBalanceRawResponse.WalletBalanceRawData) = WalletBalanceDataResponse(
        priceAvailableFen = data.priceAvailableFen,
        depositFen = data.depositFen,
        priceInAuditFen = data.priceInAuditFen,
        topUpEnabled = data.topUpEnabled,
        minTopUpAmountFen = data.minTopUpAmountFen,
        maxTopUpAmountFen = data.maxTopUpAmountFen,
        topUpIncrementAmountFen = data.topUpIncrementAmountFen,
        balanceToBeSettled = WalletBalanceDataResponse.BalanceItemResponse(
            enabled = data.balanceToBeSettled.enabled,
            blockingMessage = data.balanceToBeSettled.blockingMessage,
            iconType = data.balanceToBeSettled.iconType,
        ),
        withdrawEnabled = data.withdrawEnabled,
        accountNameTxt = data.accountNameTxt,
        accountNoTxt = data.accountNoTxt,
        accountType = data.accountType,
        llpName = data.llpName,
        withdrawStatus = data.withdrawStatus,
        bankAccountValid = data.bankAccountValid,
        bankTypes = data.bankTypes
    )
}
