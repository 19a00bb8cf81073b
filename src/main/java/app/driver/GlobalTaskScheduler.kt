package app.driver

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// --- GlobalTaskScheduler Singleton ---
object GlobalTaskScheduler {

    // Executor 使用 lazy，在第一次访问时创建
    private val executor: ThreadPoolExecutor by lazy {
        // With 4 threads and 8 queue slots, a 13th pending task causes the oldest queued task to
        // be dropped silently apart from the warning.
        ThreadPoolExecutor(
            2, 4, 60L, TimeUnit.SECONDS,
            ArrayBlockingQueue<Runnable>(2 * 4),
            NamedThreadFactory("global-scheduler"), // 使用自定义 ThreadFactory
            object : ThreadPoolExecutor.DiscardOldestPolicy() {
                override fun rejectedExecution(r: Runnable, e: ThreadPoolExecutor) {
                    ArgusLog.warn("GlobalTaskScheduler", "rejectedExecution")
                    super.rejectedExecution(r, e)
                }
            }
        ).apply {
            // Lets even the 2 core threads exit after 60 seconds idle, so no threads linger when
            // there is no work.
            allowCoreThreadTimeOut(true)
        }
    }

    // Submits the task to the shared executor.
    fun execute(command: () -> Unit) {
        executor.execute {
            // Wrap the original lambda in a Runnable to submit to the Executor
            runSafely(command)
        }
    }

    // Runs the submitted task on the executor thread
    private fun runSafely(
        command: () -> Unit,
    ) {
        try {
            command.invoke()
        } catch (e: Exception) {
            ArgusLog.warn("GlobalTaskScheduler", "task failed: $e")
        }
    }
}
