/*
 * Callback that marks the order detail visible in the view model and never hides it.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class SetOrderDetailVisibleAction(
    private val activity: RecordOrderDetailNewActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.detailViewModel.setOrderDetailVisible(true)
    }
}
