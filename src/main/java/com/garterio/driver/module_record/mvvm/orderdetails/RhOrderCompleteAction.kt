/*
 * Records a missing location permission when the order is completed, then clears the delivery
 * perfect-rate flag.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.common_android.monitor.impl.OrderFlowMonitor

class RhOrderCompleteAction(
    private val activity: RecordOrderDetailNewActivity,
) {
    suspend fun run() {
        val perfectRateRecorder = activity.orderPerfectRateMonitor
        // The early return keeps the code from being recorded twice and the flag from being
        // cleared again once the monitor reports it.
        if (perfectRateRecorder.hasRecorded(OrderFlowMonitor.OrderFlowErrorCode.COMPLETE_LOCATION_NO_PERMISSION)) {
            return
        }
        perfectRateRecorder.record(OrderFlowMonitor.OrderFlowErrorCode.COMPLETE_LOCATION_NO_PERMISSION)
        val repo = activity.deliveryPerfectRateRepository
        repo.setFlag(false)
    }
}
