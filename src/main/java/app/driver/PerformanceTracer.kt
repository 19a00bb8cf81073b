/*
 * Measures named durations from start times kept in a map of key to elapsed-realtime milliseconds,
 * and reports each one as a Firebase Performance trace. Finishing a key removes its start,
 * computes the elapsed time and hands it to recordTrace. recordTrace uses a shifted clock so the
 * trace's start and stop lie that far apart.
 */
package app.driver

import javax.inject.Named
import javax.inject.Inject
import javax.inject.Singleton

import android.os.SystemClock
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import com.google.firebase.perf.util.Timer
import java.util.concurrent.TimeUnit

@Singleton
class PerformanceTracer @Inject constructor(
    @Named("DeviceId") private val deviceId: String,
) : TimerTracker {

    private val startTimes = HashMap<String, Long>()

    override fun cancelTimer(key: String) = setTimer(key, SystemClock.elapsedRealtime())

    override fun setTimer(key: String, time: Long) {
        // A second call with the same key overwrites the earlier start.
        startTimes[key] = time
    }

    override fun endTimer(key: String) = finishTimer(key, null)

    override fun endTimer(key: String, onEnd: (Long) -> Unit) = finishTimer(key, onEnd)

    override fun startTimerWith(key: String, traceName: String) {
        // A key with no stored start records nothing. The trace is named traceName rather than
        // key, and only the app-start key gets the device_id attribute.
        val startedAt = startTimes.remove(key) ?: return
        val duration = SystemClock.elapsedRealtime() - startedAt
        if (key == KEY_APP_START_PERFORMANCE) {
            recordTrace(traceName, duration, mapOf("device_id" to deviceId))
        } else {
            recordTrace(traceName, duration, null)
        }
    }

    private fun finishTimer(key: String, callback: ((Long) -> Unit)?) {
        // A start of 1000 and an end at 4000 gives 3000 ms, which is passed to the callback before
        // the trace is recorded; an unknown key returns without calling it.
        val startedAt = startTimes.remove(key) ?: return
        val duration = SystemClock.elapsedRealtime() - startedAt
        callback?.invoke(duration)
        if (key == KEY_MAIN_SCREEN_SHOWN) {
            recordTrace(key, duration, mapOf("device_id" to deviceId))
        } else {
            recordTrace(key, duration, null)
        }
    }

    override fun startTimer(key: String) {
        if (startTimes.containsKey(key)) startTimes.remove(key)
    }

    private fun recordTrace(traceName: String, offset: Long, attributes: Map<String, String>?) {
        val clock = ElapsedClock(startOffset = offset, enabled = true)
        val trace = Trace(
            traceName,
            TransportManager.getInstance(),
            clock,
            AppStateMonitor.getInstance(),
            GaugeManager.getInstance(),
        )
        attributes?.forEach { (key, value) -> trace.putAttribute(key, value) }
        // The clock is enabled only for start, so start reads now minus offset and stop reads now.
        // With offset 3000 and now 10000, the trace runs from 7000 to about 10000.
        trace.start()
        clock.enabled = false
        trace.stop()
    }

    // While enabled, reports times shifted back by startOffset so the trace spans the measured duration.
    class ElapsedClock(
        var enabled: Boolean,
        private val startOffset: Long,
    ) : Clock() {
        override fun getTime(): Timer {
            val now = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos())
            val offset = if (enabled) startOffset else 0L
            return Timer.ofElapsedRealtime(now - offset)
        }
    }

    companion object {
        private const val KEY_APP_START_PERFORMANCE = "key_app_start_performance"
        private const val KEY_MAIN_SCREEN_SHOWN = "MainScreenShown"
    }
}
