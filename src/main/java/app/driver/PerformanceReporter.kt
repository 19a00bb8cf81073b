package app.driver

/**
 * Reports performance metrics (network timings, counters, summaries) to the Argus performance
 * logger; Argus.createMetricsFactory().performanceReporter() hands one out.
 */
interface PerformanceReporter {
    fun reportNetwork(info: NetworkMetricsSnapshot)

    fun reportCounter(key: String, value: Float, labels: Map<String, String>?, extra: String?)

    fun reportSummary(key: String, value: Float, labels: Map<String, String>?, extra: String?)
}
