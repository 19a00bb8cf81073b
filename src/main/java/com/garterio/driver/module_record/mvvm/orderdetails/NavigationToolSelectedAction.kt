/*
 * Clears the activity's loading state, then passes the chosen tool id to the view model.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class NavigationToolSelectedAction(
    private val activity: RecordOrderDetailNewActivity
) : Function1<String, Unit> {
    override fun invoke(toolId: String) {
        activity.setLoadingState(false)
        activity.detailViewModel.onNavigationToolSelected(toolId)
    }
}
