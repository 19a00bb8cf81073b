/*
 * Moves the activity to step 10007 whenever invoked.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class PodTypeStepAction(
    private val activity: RecordOrderDetailNewActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.step = 10007
    }
}
