/*
 * Click listener whose onDebouncedClick forwards every click the DebouncedClickListener base lets
 * through to handleViewClick, ignoring which view was tapped.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import android.view.View
import app.driver.TrackingConfig as ClickOptions
import app.driver.DebouncedClickListener

@ClickOptions(
    enabled = false
)
class ViewClickListener(
    private val activity: RecordOrderDetailNewActivity
) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {
        activity.detailViewModel.handleViewClick()
    }
}
