/*
 * Tracker that only writes reports to the debug log: timings as name:duration, events as
 * name:info, parameterised events as event:params, errors by message.
 */
package app.driver

class LogEngineTracker : EngineTracker {
    override fun reportTiming(name: String, duration: Float) {
        PldLog.debug("$name:$duration")
    }

    override fun reportEvent(name: String, event: String, info: String) {
        PldLog.debug("$name:$info")
    }

    override fun reportEventWithParams(event: String, params: Map<String, String>?, json: String?) {
        PldLog.debug("$event:$params")

    }

    override fun reportError(throwable: Throwable) {
        PldLog.debug(throwable.message.toString())

    }
}
