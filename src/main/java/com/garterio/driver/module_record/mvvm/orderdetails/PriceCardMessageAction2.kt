package com.garterio.driver.module_record.mvvm.orderdetails

class PriceCardMessageAction2(
    private val activity: RecordOrderDetailNewActivity,
) : Function1<String, Unit> {
    override fun invoke(messageKey: String) {
        // This is the same action as PriceCardMessageAction.
        activity.showMessage(messageKey)
    }
}
