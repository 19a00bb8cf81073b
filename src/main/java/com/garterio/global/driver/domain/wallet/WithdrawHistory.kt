/*
 * Holds withdrawal records, each with an amount, a Status, a serial number and two Int times; with
 * no argument, the list is empty.
 */
package com.garterio.global.driver.domain.wallet

data class WithdrawHistory(
    val items: List<WithdrawListItem> = emptyList()
) {
    /**
     * The output shows the items list under the label OOOo.
     */
    override fun toString(): String = "WithdrawHistory(OOOo=$items)"

    data class WithdrawListItem(
        val price: Long,
        val status: Status,
        val serialNo: String,
        val createTime: Int,
        val updateTime: Int,
        val estimatedReceivableAmount: Long,
    )

    enum class Status {
        INITIATED,
        PROCESSING,
        SUCCESS,
        FAILED,
    }
}
