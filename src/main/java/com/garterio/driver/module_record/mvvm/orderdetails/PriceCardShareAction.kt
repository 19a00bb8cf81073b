/*
 * Handles the price card's share request the same way as the in-progress share, through the
 * activity.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class PriceCardShareAction(
    private val activity: RecordOrderDetailNewActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.shareContainerUri()
    }
}
