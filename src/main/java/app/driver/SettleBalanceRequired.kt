/*
 * Cannot-view reason carrying a wallet balance in fen, plus display texts.
 */
package app.driver

data class SettleBalanceRequired(
    val walletBalanceFen: Long,
    val title: String,
    val content: String,
    val buttonLabel: String,
) : ViewState.CannotView.CannotViewReason()
