package app.driver

/**
 * Where the GNet client's own events go: the reporter the client builder was given (ArgusTelemetry
 * passes one that logs them). Events sent before a reporter is registered, or with none, are dropped.
 */
object ReportDispatcher {
    @Volatile
    private var reporter: GNetEventReporter? = null

    fun register(reporter: GNetEventReporter?) {
        this.reporter = reporter
    }

    /** One line of the client's own diagnostics, e.g. the set-up timings. */
    fun report(tag: String, message: String) = reportEvent(tag, message)

    fun reportEvent(eventName: String, eventParams: String) {
        reporter?.reportEvent(eventName, eventParams)
    }

    fun reportEventWithParams(eventName: String, params: Map<String, String>) {
        reporter?.reportEventWithParams(eventName, params)
    }
}
