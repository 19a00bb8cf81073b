/*
 * Runs a task first after an initial delay and then repeatedly at an adjustable period, driven by
 * the shared PollManager loop rather than a timer of its own. onStart registers a one-shot init
 * task that ignores polls until baseDelay has passed, then calls execute and swaps itself for the
 * lazily built periodic pollTask. pollTask reads currentDelay on each interval query, so
 * setPollingPeriod takes effect without registering again. The volatile running flag means onStart
 * must come before onSuccess, and a second onStart only logs a warning.
 */
package app.driver

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.TimeUnit

abstract class ApproximateDelayPoller(
    context: Context,
    initialDelaySeconds: Int,
    pollingPeriodSeconds: Int,
    private val name: String,
    scheduler: GlobalTaskScheduler
) : ThrottledTask(initialDelaySeconds, pollingPeriodSeconds, scheduler) {
    @Volatile
    private var nextPollTime: Long = 0
    @Volatile
    private var running = false

    private fun secondsToMillis(seconds: Int) = TimeUnit.SECONDS.toMillis(seconds.toLong())

    /**
     * Built on first use, and that single instance is both registered at handover and unregistered
     * in onSuccess.
     */
    private val pollTask: PollTask by lazy {
        object : PollTask(name, secondsToMillis(currentDelay)) {
            override fun doPoll() {
                if (SystemClock.elapsedRealtime() < nextPollTime) {
                    ArgusLog.info("ApproximateDelayPoller","$name pollTask onPoll skip")
                    return
                }
                ArgusLog.info("ApproximateDelayPoller","$name pollTask onPoll")
                execute()
            }

            override fun getInterval(): Long {
                return secondsToMillis(currentDelay)
            }
        }
    }

    init {
        ArgusLog.info("ApproximateDelayPoller","$name initialDelaySeconds:$initialDelaySeconds, pollingPeriodSeconds:$pollingPeriodSeconds")
        PollManager.init(context, false, false)
        PollManager.getInstance().start(1000)
    }


    override fun onStart() {
        if (!running) {
            ArgusLog.info("ApproximateDelayPoller","poller starting")
            val initDelayTask = object : PollTask(name +"-init", secondsToMillis(baseDelay)) {
                var initDelayEnd: Long = 0

                override fun doPoll() {
                    val now: Long = SystemClock.elapsedRealtime()
                    if (now < initDelayEnd) {
                        ArgusLog.info( "ApproximateDelayPoller","initDelayTask onPoll, skip")
                        return
                    }
                    ArgusLog.info( "ApproximateDelayPoller","$name  initDelayTask onPoll")
                    execute()
                    ArgusLog.info( "ApproximateDelayPoller","$name  register poll task")
                    PollManager.getInstance().registerPollTask(pollTask)
                    PollManager.getInstance().unregisterPollTask(this)
                    nextPollTime = now + secondsToMillis(currentDelay)
                }
            }
            PollManager.getInstance().registerPollTask(initDelayTask)
            // With a baseDelay of 5, polls are ignored until 5000 ms of elapsed realtime have
            // passed after this line.
            initDelayTask.initDelayEnd = SystemClock.elapsedRealtime() + secondsToMillis(baseDelay)
            running = true
        } else {
            ArgusLog.warn("ApproximateDelayPoller","$name is already running, can not start again")
        }
    }

    override fun onSuccess() {
        if (running) {
            PollManager.getInstance().unregisterPollTask(pollTask)
            running = false
        } else {
            ArgusLog.warn("ApproximateDelayPoller","$name is not running, can not stop")
        }
    }

    open fun setPollingPeriod(pollingPeriodSeconds: Int) {
        if (currentDelay != pollingPeriodSeconds) {
            currentDelay = pollingPeriodSeconds
        }
    }

}
