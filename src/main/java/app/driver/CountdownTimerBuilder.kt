/*
 * Fluent builder for an Android CountDownTimer that forwards ticks and finish to optional
 * listeners. The setters only record values. start() builds the timer on its first call and starts
 * it. A timer is never rebuilt, so setter calls made after the first start() have no effect.
 * cancel() stops the timer but keeps it, so a later start() runs the same timer again over the
 * full duration.
 */
package app.driver

import android.os.CountDownTimer

class CountdownTimerBuilder() {
    private var millisInFuture: Long = 0
    private var countDownInterval: Long = 0
    private var tickListener: OnTickListener? = null
    private var finishListener: OnFinishListener? = null
    private var timer: TickingCountDownTimer? = null

    fun setMillisInFuture(millisInFuture: Long): CountdownTimerBuilder {
        this.millisInFuture = millisInFuture
        return this
    }

    fun setCountDownInterval(countDownInterval: Long): CountdownTimerBuilder {
        this.countDownInterval = countDownInterval
        return this
    }

    fun setOnFinishListener(finishListener: OnFinishListener): CountdownTimerBuilder {
        this.finishListener = finishListener
        return this
    }

    fun setOnTickListener(tickListener: OnTickListener): CountdownTimerBuilder {
        this.tickListener = tickListener
        return this
    }

    private fun createTimer() {
        timer?.cancel()
        timer = null

        // Without a valid interval, tick only once past the end
        if (countDownInterval <= 0L) {
            // Example: millisInFuture 5000 gives an interval of 6000, longer than the whole
            // countdown. The field itself is overwritten.
            countDownInterval = millisInFuture + 1000
        }

        timer = TickingCountDownTimer(millisInFuture, countDownInterval).apply {
            setTickListener(this@CountdownTimerBuilder.tickListener)
            setFinishListener(this@CountdownTimerBuilder.finishListener)
        }
    }

    fun start() {
        // Builds the timer only when none exists yet.
        timer ?: createTimer()
        timer?.start()
    }

    fun cancel() {
        // Keeps the instance, so the next start() reuses it.
        timer?.cancel()
    }

    /**
     * Forwards the framework callbacks to the listeners; a null listener means the callback is
     * ignored.
     */
    class TickingCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        private var tickListener: OnTickListener? = null
        private var finishListener: OnFinishListener? = null

        override fun onTick(millisUntilFinished: Long) {
            tickListener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            finishListener?.onFinish()
        }

        fun setFinishListener(finishListener: OnFinishListener?) {
            this.finishListener = finishListener
        }

        fun setTickListener(tickListener: OnTickListener?) {
            this.tickListener = tickListener
        }
    }

    /**
     * A fun interface accepts a lambda, while OnFinishListener needs an object expression.
     */
    fun interface OnTickListener {
        fun onTick(millis: Long)
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
