/*
 * Stop-edit banner close callback: each invoke asks the detail view model to request stopping
 * edits.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

internal class PriceCardStateStopEditAction(
    private val activity: RecordOrderDetailNewActivity,
) : () -> Unit {

    override fun invoke() {
        activity.detailViewModel.requestStopEdit()
    }
}
