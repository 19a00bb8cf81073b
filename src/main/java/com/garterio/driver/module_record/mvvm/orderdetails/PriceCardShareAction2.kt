package com.garterio.driver.module_record.mvvm.orderdetails

class PriceCardShareAction2(
    private val activity: RecordOrderDetailNewActivity,
) : Function0<Unit> {
    override fun invoke() {
        // This is the same action as PriceCardShareAction.
        activity.shareContainerUri()
    }
}
