/*
 * Price card info-icon callback: each invoke forwards to the activity's in-progress price click
 * handler.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

internal class PriceCardStateRefreshAction(
    private val activity: RecordOrderDetailNewActivity,
) : () -> Unit {

    override fun invoke() {
        activity.onInProgressPriceClick()
    }
}
