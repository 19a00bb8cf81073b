/*
 * Times how long an off-duty or leave-page state lasts and sends an OrderHallSwitch event with the
 * length in seconds when it ends. Both states share one start stamp, so whichever begins first
 * starts the timer and whichever ends first reports under its own reason.
 */
package app.driver

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

internal class IdleTimeTracker @Inject constructor(
    private val dispatcher: EventSink,
    private val clock: TimeProvider
) {
    /**
     * Zero means no interval is open; any other value is the start time in clock milliseconds.
     */
    private val startMillis = AtomicLong(0L)

    fun onOffDutyChanged(isOffDuty: Boolean, changed: Boolean) {
        if (!changed) return
        if (isOffDuty) {
            // compareAndSet keeps an earlier start, e.g. leave page at 5000 then off duty at 8000
            // keeps 5000.
            startMillis.compareAndSet(0L, clock.getCurrentTimeMillis())
        } else {
            // Reading and clearing in one atomic step lets only one caller report a given
            // interval.
            val started = startMillis.getAndSet(0L)
            if (started != 0L) reportDuration(started, "off_duty")
        }
    }

    fun onLeavePageChanged(changed: Boolean, isLeavePage: Boolean) {
        if (!changed) return
        if (isLeavePage) {
            startMillis.compareAndSet(0L, clock.getCurrentTimeMillis())
        } else {
            val started = startMillis.getAndSet(0L)
            if (started != 0L) reportDuration(started, "leave_page")
        }
    }

    private fun reportDuration(startedAt: Long, reason: String) {
        val duration = clock.getCurrentTimeMillis() - startedAt
        // Intervals of a second or less are dropped, and 2500 ms reports as 2 because toSeconds
        // truncates.
        if (duration > 1_000L) {
            dispatcher.sendDescribedEvent(
                OrderHallSwitch(
                    duration = TimeUnit.MILLISECONDS.toSeconds(duration),
                    leaveType = reason
                )
            )
        }
    }
}
