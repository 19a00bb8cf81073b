/*
 * Implements Resettable by starting and immediately stopping a performance trace, with no work in
 * between.
 */
package app.driver

import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject

class CrashMonitorInitializer @Inject constructor(

) : Resettable {
    override fun reset() {
        val trace = FirebasePerformance.startTrace("initCrashMonitors")
        trace.stop()
    }
}
