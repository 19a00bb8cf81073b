package app.driver

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

// --- Thread Factory for custom thread naming (Used by GlobalTaskScheduler) ---
class NamedThreadFactory(private val namePrefix: String) : ThreadFactory {
    /**
     * Counter is shared across all threads from this factory, giving names like
     * Argus-global-scheduler-0, -1 and so on.
     */
    private val threadNumber = AtomicInteger(0)
    override fun newThread(r: Runnable): Thread {
        val threadName = "Argus-$namePrefix-${threadNumber.getAndIncrement()}"

        return Thread(r, threadName)
    }
}
