/*
 * Plus-button callback for the price card: each invoke reports an order-details click for its
 * order under screen name "taken_order_details".
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo

internal class PriceCardStateOrderDetailAction(
    private val activity: RecordOrderDetailNewActivity,
    private val orderInfo: OrderInfo,
) : () -> Unit {

    override fun invoke() {
        activity.detailViewModel
            .trackOrderDetailsClick(orderInfo, "taken_order_details")
    }
}
