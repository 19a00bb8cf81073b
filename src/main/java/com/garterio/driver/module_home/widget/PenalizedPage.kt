/*
 * A penalty page that counts down in four digit views, MM:SS, to a moment in time.
 * setDurationSeconds stores the value and restarts the timer only when the value changes.
 * startTimer subtracts the current time from TimeProviderAccess to get the time left and runs a
 * one-second CountdownTimerBuilder that rewrites the digits on each tick. The timer is cancelled
 * on detach and restarted on attach if none is running. A null value hides the timer view.
 */
package com.garterio.driver.module_home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.CountdownTimerBuilder
import app.driver.PickupCancellationPenalizedBinding
import app.driver.TimeProviderAccess
import app.driver.currentTimeMillis
import java.util.concurrent.TimeUnit

class PenalizedPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PickupCancellationPenalizedBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is compared against the current time in milliseconds, so it acts as a deadline in
     * seconds rather than a length of time.
     */
    private var durationSeconds: Long? = null

    private var timer: CountdownTimerBuilder? = null

    /**
     * At construction the value is still null, so this only hides the timer view.
     */
    init {
        startTimer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach sets timer to null, so a re-attach always starts a fresh countdown toward the
        // same deadline.
        if (timer == null) {
            startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startTimer() {
        // Any running timer is cancelled first, so two timers never tick into the same digit
        // views.
        cancelTimer()
        durationSeconds?.let { duration ->
            val masofen = TimeUnit.SECONDS.toMillis(duration) - TimeProviderAccess.getCurrentTimeProvider().currentTimeMillis()
            // For example, a deadline of 1,000,100 s with a current time of 1,000,000,000 ms
            // leaves 100,000 ms. A negative result means the deadline has passed, and no timer is
            // started.
            if (masofen < 0) {
                return@let
            }

            binding.timer.visibility = View.VISIBLE

            CountdownTimerBuilder()
                .setMillisInFuture(masofen)
                .setCountDownInterval(1000)
                .setOnTickListener {
                    // The tick value is the milliseconds left. For example, 125,000 ms gives m = 2
                    // and s = 5, shown as "0","2","0","5".
                    val m = (it / 60000).toInt()
                    val s = ((it / 1000) % 60).toInt()

                    val minFirstDigit: String
                    val minSecondDigit: String

                    // Minutes are capped at 99 so they fit into two digits
                    if (m > 99) {
                        minFirstDigit = "9"
                        minSecondDigit = "9"
                    } else {
                        minFirstDigit = (m / 10).toString()
                        minSecondDigit = (m % 10).toString()
                    }

                    val sFirstDigit = (s / 10).toString()
                    val sSecondDigit = (s % 10).toString()
                    updateDigits(
                        minFirstDigit = minFirstDigit,
                        minSecondDigit = minSecondDigit,
                        sFirstDigit = sFirstDigit,
                        sSecondDigit = sSecondDigit
                    )
                }
                .also {
                    it.start()
                    timer = it
                }
        } ?: {
            // This branch runs only when durationSeconds is null. A past deadline returns Unit
            // from let, which is not null, so in that case the view keeps its current visibility.
            binding.timer.visibility = View.GONE
        }()
    }

    private fun updateDigits(
        minFirstDigit: String,
        minSecondDigit: String,
        sFirstDigit: String,
        sSecondDigit: String
    ) {
        binding.firstDigitMin.text = minFirstDigit
        binding.secDigitMin.text = minSecondDigit
        binding.firstDigitSecond.text = sFirstDigit
        binding.secDigitSecond.text = sSecondDigit
    }

    fun setDurationSeconds(durationSeconds: Long?) {
        // Passing an equal value does nothing, so repeated calls do not reset a running countdown.
        if (this.durationSeconds != durationSeconds) {
            this.durationSeconds = durationSeconds
            startTimer()
        }
    }

    /**
     * The listener is attached only to the learn-more view.
     */
    fun setBtnClickListener(listener: OnClickListener) {
        binding.tvLearnMore.setOnClickListener(listener)
    }

    companion object {

    }

}
