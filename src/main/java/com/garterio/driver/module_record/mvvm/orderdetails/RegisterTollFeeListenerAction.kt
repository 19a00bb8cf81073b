/*
 * Callback that asks the detail view model to register its toll-fee listener.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class RegisterTollFeeListenerAction(
    private val activity: RecordOrderDetailNewActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.detailViewModel.registerTollFeeListener()
    }
}
