package app.driver

class PollingListener(private val task: PollingTask) : PeriodChangeListener {
    override fun onPeriodChanged(event: ChangeEvent) {
        // The cast assumes only PollPeriodEvent is delivered. Any other event type throws
        // ClassCastException.
        val e = event as PollPeriodEvent
        LogUtil.d(
            "PerformanceFileHandler",
            "upload period secs change to:" + e.periodSecs
        )
        task.setPollingPeriod(e.periodSecs)
    }
}
