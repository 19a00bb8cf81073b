/*
 * Response shape for wallet transaction records, consumed by toTransactionRecords.
 */
package app.driver

data class WalletTransactionRecordDataResponse(
    val items: List<DataItem>
) {
    /**
     * isValid is an integer flag and orderUUID is nullable; mapping turns them into a Boolean and
     * a non-null string.
     */
    data class DataItem(
        val amount: Long,
        val amountType: String,
        val status: String,
        val serialNo: String,
        val description: String,
        val isValid: Int,
        val createTime: Int,
        val orderUUID: String?
    )
}
