/*
 * Forwards the in-progress share request to the activity, which shares its container URI.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class InProgressShareAction(
    private val activity: RecordOrderDetailNewActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.shareContainerUri()
    }
}
