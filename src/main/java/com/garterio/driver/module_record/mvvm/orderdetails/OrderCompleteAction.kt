/*
 * Records a missing location permission on order completion and then clears the delivery
 * perfect-rate flag.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.common_android.monitor.impl.OrderFlowMonitor

class OrderCompleteAction(
    private val activity: RecordOrderDetailNewActivity,
) {
    suspend fun run() {
        val perfectRateRecorder = activity.orderPerfectRateMonitor
        // Returns early if the monitor already holds this code, so repeated calls neither record
        // it again nor touch the flag.
        if (perfectRateRecorder.hasRecorded(OrderFlowMonitor.OrderFlowErrorCode.COMPLETE_LOCATION_NO_PERMISSION)) {
            return
        }
        perfectRateRecorder.record(OrderFlowMonitor.OrderFlowErrorCode.COMPLETE_LOCATION_NO_PERMISSION)
        val repo = activity.deliveryPerfectRateRepository
        repo.setFlag(false)
    }
}
