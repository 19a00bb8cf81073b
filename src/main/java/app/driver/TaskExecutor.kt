/*
 * Holds one ThreadPoolExecutor per instance, sized from the processor count, and hands it out as
 * an ExecutorService.
 */
package app.driver

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaskExecutor {

    companion object;

    private val executor: ThreadPoolExecutor = run {
        val availableCores = Runtime.getRuntime().availableProcessors()
        val segmentTask: BlockingQueue<Runnable> = LinkedBlockingQueue()

        // Example: 4 cores give 8 core threads and a maximum of 16; idle threads above the core
        // count end after 60 seconds.
        ThreadPoolExecutor(
            availableCores * 2,
            availableCores * 4,
            60L,
            TimeUnit.SECONDS,
            segmentTask,
            Executors.defaultThreadFactory(),
            ThreadPoolExecutor.AbortPolicy()
        )
    }

    /**
     * Returns the same executor on every call, so shutting it down affects every user of this
     * instance.
     */
    fun getExecutor(): ExecutorService = executor
}
