package app.driver

import android.app.Application
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** One poll runs the due tasks, shortest interval first; a task registered again under its name replaces the old one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollManagerTest {

    private val ran = Collections.synchronizedList(mutableListOf<String>())
    private val done = CountDownLatch(2)

    private fun task(name: String, label: String, interval: Long) = object : PollTask(name, interval) {
        override fun doPoll() {
            ran.add(label)
            done.countDown()
        }
    }

    @Test
    fun pollRunsDueTasksByIntervalAndSameNameReplaces() {
        PollManager.init(RuntimeEnvironment.getApplication(), false, false)
        val manager = PollManager.getInstance()
        manager.registerPollTask(task("slow", "slow", 5_000))
        manager.registerPollTask(task("fast", "fast-old", 1_000))
        manager.registerPollTask(task("fast", "fast-new", 2_000))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        manager.notifyPollCallbacks()

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("fast-new", "slow"), ran.toList())
    }
}
