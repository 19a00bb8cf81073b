/*
 * Holds one wallet transaction as plain values; WalletTransactionRecordResult collects these in a
 * list.
 */
package app.driver

data class WalletTransactionRecordItem(
    val amount: Long,
    val amountType: String,
    val status: String,
    val serialNo: String,
    val description: String,
    val isValid: Boolean,
    val createTime: Int,
    val orderUUID: String,
)
