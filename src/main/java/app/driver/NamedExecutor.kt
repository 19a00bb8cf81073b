/*
 * Abstract base holding a single-thread scheduled executor with threads from NamedThreadFactory,
 * an unset running flag, and a counter starting at initialCount.
 */
package app.driver

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal abstract class NamedExecutor(
    private val poolSize: Int,
    initialCount: Int,
    private val threadName: String
) {

    private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(threadName))
    private val running = AtomicBoolean()
    private val counter = AtomicInteger(initialCount)
}
