/*
 * Callback for a disabled location setting that logs the event and then, if the activity is at
 * least STARTED, shows the location dialog for the given result, with answers routed to the
 * activity's onResultCallback.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.lifecycle.Lifecycle
import app.driver.LocationDialogResult
import app.driver.PlaceholderModule

// Runs when location settings are disabled before opening the failed-reason page
class LocationDisabledAction(
    private val activity: RecordOrderDetailNewActivity
) : Function1<LocationDialogResult, Unit> {
    override fun invoke(dialogResult: LocationDialogResult) {
        activity.appLogger.log("RecordOrderDetailNewActivity checkLocationBeforeJumpFailedReasonPage location setting disabled")
        // Below STARTED the result is only logged and dropped, not queued for later.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            PlaceholderModule()
                .showDialog(
                    activity.applicationContext,
                    activity.supportFragmentManager,
                    dialogResult,
                    activity.onResultCallback
                )
        }
    }
}
