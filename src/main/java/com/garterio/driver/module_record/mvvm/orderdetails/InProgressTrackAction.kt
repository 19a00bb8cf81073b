/*
 * Asks the activity's detail view model to track the given order. The call is tagged with the
 * fixed taken order details screen name.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo

class InProgressTrackAction(
    private val activity: RecordOrderDetailNewActivity,
    private val orderInfo: OrderInfo,
) : Function0<Unit> {
    override fun invoke() {
        activity.detailViewModel.trackOrderInfo(orderInfo, "taken_order_details")
    }
}
