/*
 * Callback that logs the disabled location setting, puts the slide button back to its start and
 * shows the location dialog when the activity is at least STARTED.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.lifecycle.Lifecycle
import app.driver.LocationDialogResult
import app.driver.PlaceholderModule

// Runs when location settings are disabled after the slide button was activated
class SlideButtonLocationDisabledAction(
    private val activity: RecordOrderDetailNewActivity
) : Function1<LocationDialogResult, Unit> {
    override fun invoke(dialogResult: LocationDialogResult) {
        activity.appLogger.log("RecordOrderDetailNewActivity slideButton setOnActiveListener location setting disabled")
        // The reset comes before the lifecycle check, so the button is restored even when no
        // dialog is shown.
        activity.priceViewStateMapper.slideButton.resetSlide()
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
