/*
 * Wraps a list of WalletTransactionRecordItem as a single response value.
 */
package app.driver

data class WalletTransactionRecordResult(
    val records: List<WalletTransactionRecordItem>
)
