/*
 * Callback that logs, sends a PodFailedConfirmationConfirmed tracking event, then opens
 * RecordPodFailedReasonActivity through the activity's intentLauncher, so any result returns to
 * that launcher's callback.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import android.content.Intent
import app.driver.PodEvent
import com.garterio.driver.module_record.mvvm.pod.failedreason.RecordPodFailedReasonActivity
import java.io.Serializable

// Runs once location is ready: tracks the event and opens the failed-reason page
class FailedReasonNavigationAction(
    private val activity: RecordOrderDetailNewActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.appLogger.log("RecordOrderDetailNewActivity checkLocationBeforeJumpFailedReasonPage locationIsReady")
        // With no order the event still goes out, carrying an empty uuid.
        activity.sensorTrackHandler.sendDescribedEvent(
            PodEvent.PodFailedConfirmationConfirmed(
                orderUuid = activity.orderInfo?.uuid ?: ""
            )
        )
        val intent = Intent(activity, RecordPodFailedReasonActivity::class.java)
        // The Serializable? casts let null extras through but throw if a non-null value is not
        // Serializable.
        intent.putExtra("order_info", activity.orderInfo as Serializable?)
        intent.putExtra("KEY_ORDER_NODE", activity.addressInfo?.node as Serializable?)
        activity.intentLauncher.launch(intent)
    }
}
