/*
 * Counts outstanding work and calls onIdle once the count returns to zero after a removal, then
 * releases the gate. A removal that reaches zero queues one drain on the executor. The drain
 * re-checks the count and calls onIdle and release while holding the lock. After release,
 * addPending and removePending do nothing, so onIdle runs at most once. addPending alone never
 * triggers it.
 */
package app.driver

import java.util.concurrent.Executor

class ExecutorGate(
    private val executor: Executor,
    private val onIdle: () -> Unit,
) {
    private val lock = Any()
    private var pendingCount = 0
    private var scheduled = false
    private var released = false
    private val callbacks: MutableList<() -> Unit> = mutableListOf()

    /**
     * Re-checks under the lock because work may have been added after scheduling; if so, the next
     * removal to zero schedules again.
     */
    private val drainRunnable = Runnable {
        synchronized(lock) {
            scheduled = false
            if (pendingCount == 0 && !released) {
                onIdle()
                release()
            }
        }
    }

    val isReleased: Boolean
        get() = synchronized(lock) { released }

    fun addPending() {
        synchronized(lock) {
            if (!released) pendingCount++
        }
    }

    fun removePending() {
        synchronized(lock) {
            if (!released && pendingCount > 0) {
                pendingCount--
                scheduleRun()
            }
        }
    }

    fun release() {
        synchronized(lock) {
            released = true
            callbacks.forEach { it.invoke() }
            callbacks.clear()
        }
    }

    private fun scheduleRun() {
        // The scheduled flag keeps at most one drain queued, however many removals reach zero
        // before it runs.
        if (!scheduled && pendingCount == 0) {
            scheduled = true
            executor.execute(drainRunnable)
        }
    }
}
