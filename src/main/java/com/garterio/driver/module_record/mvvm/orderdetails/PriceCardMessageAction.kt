/*
 * Passes a message key from the price card to the activity, which shows the message.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

class PriceCardMessageAction(
    private val activity: RecordOrderDetailNewActivity,
) : Function1<String, Unit> {
    override fun invoke(messageKey: String) {
        activity.showMessage(messageKey)
    }
}
