/*
 * Response shape for audit transaction records, read by toAuditTransactionRecords.
 */
package app.driver

data class WalletAuditTransactionRecordDataResponse(
    val items: List<ItemData>
) {
    /**
     * isValid is an integer flag that the mapper treats as true only when it equals 1; orderUUID
     * may be null.
     */
    data class ItemData(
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
