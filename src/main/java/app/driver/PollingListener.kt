package app.driver

class PollingListener(private val task: PollingTask) : PropertyListener<PropertyValue> {
    override fun onChanged(event: PropertyValue) {
        // The cast assumes only PropertyUploadPeriodSecs is delivered. Any other event type throws
        // ClassCastException.
        val e = event as PropertyUploadPeriodSecs
        ArgusLog.d(
            "PerformanceFileHandler",
            "upload period secs change to:" + e.value
        )
        task.setPollingPeriod(e.value)
    }
}
