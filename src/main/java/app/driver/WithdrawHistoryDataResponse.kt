package app.driver

/**
 * One page of withdrawals as the wallet service sends it (WithdrawHistoryMapperKt fills it from
 * the raw response); status is the service's code.
 */
data class WithdrawHistoryDataResponse(
    val items: List<WithdrawHistoryItem>
) {
    data class WithdrawHistoryItem(
        val amount: Long,
        val status: Int,
        val serialNo: String,
        val createTime: Int,
        val updateTime: Int,
        val estimatedReceivableAmount: Long
    )
}
