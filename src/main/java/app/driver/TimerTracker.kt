package app.driver

/**
 * Named timers. endTimer can report the measured value through a callback.
 */
interface TimerTracker {
    fun setTimer(name: String, ts: Long)
    fun startTimer(name: String)
    fun startTimerWith(name: String, x: String)
    fun endTimer(name: String)
    fun endTimer(name: String, onEnd: (Long) -> Unit)
    fun cancelTimer(name: String)

    /** Ends the named timer, under the name AppLifecycleTracker calls it. */
    fun stopTrace(name: String) = endTimer(name)

    companion object
}
