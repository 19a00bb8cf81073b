/*
 * Same dialog path as the disabled-location callback but without logging, showing the dialog for
 * the given result with onResultCallback as its handler.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.lifecycle.Lifecycle
import app.driver.LocationDialogResult
import app.driver.PlaceholderModule

// Shows the location dialog while the activity is at least started
class LocationRetryAction(
    private val activity: RecordOrderDetailNewActivity
) : Function1<LocationDialogResult, Unit> {
    override fun invoke(dialogResult: LocationDialogResult) {
        // When the activity is below STARTED nothing happens and the result is lost.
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
