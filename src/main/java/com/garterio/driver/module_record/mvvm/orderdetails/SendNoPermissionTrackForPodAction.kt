/*
 * Records that the camera permission was missing for the proof-of-delivery photo, then clears the
 * delivery perfect-rate flag.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.common_android.monitor.impl.OrderFlowMonitor

class SendNoPermissionTrackForPodAction(
    private val activity: RecordOrderDetailNewActivity,
) {
    suspend fun run() {
        val perfectRateRecorder = activity.orderPerfectRateMonitor
        // When the monitor already holds this code, nothing is recorded and the repository flag is
        // left unchanged.
        if (perfectRateRecorder.hasRecorded(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_PHOTO_CAMERA_NO_PERMISSION)) {
            return
        }
        perfectRateRecorder.record(OrderFlowMonitor.OrderFlowErrorCode.DELIVERY_POD_PHOTO_CAMERA_NO_PERMISSION)
        val repo = activity.deliveryPerfectRateRepository
        repo.setFlag(false)
    }
}
