/*
 * Re-requests order details by delegating to the activity's detail view model.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class InProgressRefreshAction(
    private val activity: RecordOrderDetailNewActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.detailViewModel.refresh()
    }
}
