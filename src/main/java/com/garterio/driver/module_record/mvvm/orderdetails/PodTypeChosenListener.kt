package com.garterio.driver.module_record.mvvm.orderdetails

class PodTypeChosenListener(
    private val activity: RecordOrderDetailNewActivity,
) : Function1<List<String>, Unit> {
    /**
     * The tags argument is not read here.
     */
    override fun invoke(tags: List<String>) {
        // The selection is applied before dispatching, so the dispatched work sees the chosen
        // type.
        activity.applyPodTypeSelection()
        // Routed through the activity's keyed dispatcher; the last argument is the current time.
        RecordOrderDetailNewActivity.dispatch(
            arrayOf<Any?>(activity),
            1703862715,
            -1703862695,
            System.currentTimeMillis().toInt(),
        )
    }
}
