package com.garterio.driver.module_record.mvvm.orderdetails

// Runs once location is ready after the slide button was activated
class SlideButtonLocationReadyAction(
    private val activity: RecordOrderDetailNewActivity,
    private val hasSlidedButton: Boolean
) : Function0<Unit> {
    override fun invoke() {
        activity.appLogger.log("RecordOrderDetailNewActivity slideButton setOnActiveListener locationIsReady")
        // Deliver-card observation starts only when the button was actually slid; otherwise
        // readiness is just logged.
        if (hasSlidedButton) {
            activity.observeDeliverCard()
        }
    }
}
