/*
 * Holds one money-line record for display: an amount with its currency symbol, one of four
 * statuses, a serial number, times, an optional estimated receivable amount and two line labels.
 */
package com.garterio.driver.module_personal_center.mvp.ui.adapter

data class MoneyLineItem(
    val symbol: String,        // 货币符号
    val price: String,         // 金额
    val status: Status,        // 状态
    val serialNo: String,      // 流水号
    val createTime: String,    // 变更时间
    val updateTime: Int,
    val estimatedReceivableAmount: String?,
    val numberLineTxt:String,
    val amountLineTxt:String
) {
    enum class Status {
        INITIATED,   // 已发起
        PROCESSING,  // 审核中
        SUCCESS,     // 已到账
        FAILED       // 已拒绝
    }
}
