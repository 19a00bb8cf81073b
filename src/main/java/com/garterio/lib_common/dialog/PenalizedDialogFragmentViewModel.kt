/*
 * Holds the state behind a penalty dialog: what the buttons do, whether a secondary button
 * appears, and a countdown split into four digit strings. setPenaltyStatus must be called before
 * setTimer, because the timer starts only when isPenalized is already true. Each tick is pushed
 * into the timerStatus StateFlow, which starts as NoTimer. Button clicks send a tracking event and
 * return an Action for the caller to carry out, and onCleared cancels the timer.
 */
package com.garterio.lib_common.dialog

import androidx.lifecycle.ViewModel
import app.driver.CountdownTimerBuilder
import app.driver.EventSink
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.driver.PenaltyEvent
import app.driver.CommonConfigStore
import kotlinx.coroutines.flow.StateFlow
import app.driver.TimeProvider
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit

class PenalizedDialogFragmentViewModel @Inject constructor(
    private val commonConfigProvider: CommonConfigStore,
    private val sensorTrackHandler: EventSink,
    private val timeProvider: TimeProvider,
) : ViewModel() {
    private val _timerStatus: MutableStateFlow<TimerStatus> = MutableStateFlow(TimerStatus.NoTimer)
    val timerStatus: StateFlow<TimerStatus> = _timerStatus.asStateFlow()

    private var countDownTimer: CountdownTimerBuilder? = null
    /**
     * When setPenaltyStatus gets null, these fall back to false, and the text resource falls back
     * to 0, which hides the secondary button.
     */
    private var hasOrder: Boolean = false
    private var isPenalized: Boolean = false
    private var secondaryBtnTextRes: Int = 0

    companion object {
        private const val INTERVAL = 1000L
        private const val CONSTANT_DIGIT_SEPARATOR = 10
        private const val CONSTANT_MILLIS = 1000
        private const val CONSTANT_SIXTY_SECONDS = 60
        private const val CONSTANT_DEFAULT_DIGIT = "0"
        private const val ONE_MIN_IN_MILLIS = 60000L
        private const val MAX_TIMER_NUMBER = 99
        private const val MAX_DIGIT = "9"
    }

    fun setPenaltyStatus(isPenalized: Boolean?, hasOrder: Boolean?, secondaryBtnTextRes: Int?) {
        this.hasOrder = hasOrder ?: false
        this.isPenalized = isPenalized ?: false
        this.secondaryBtnTextRes = secondaryBtnTextRes ?: 0
    }

    fun setTimer(timerEndTime: Long?) {
        // Starts at most one timer per instance, so later calls are ignored once countDownTimer is
        // set. A null end time or the unpenalized state starts nothing.
        if (isPenalized && countDownTimer == null && timerEndTime != null) {
            // The end time is in seconds on the same clock as timeProvider.uptimeMillis. For
            // example, an end of 1000 s with an uptime of 940000 ms gives 60000 ms to count down.
            // An end time that has already passed returns early and leaves NoTimer.
            val duration = TimeUnit.SECONDS.toMillis(timerEndTime) -
                timeProvider.uptimeMillis
            if (duration < 0) return

            countDownTimer = CountdownTimerBuilder()
                .setMillisInFuture(duration)
                .setCountDownInterval(INTERVAL)
                .setOnTickListener {
                    // Split the remaining time into single digits; minutes are capped at 99
                    val minute = (it / ONE_MIN_IN_MILLIS).toInt()
                    val firstMinute: String
                    val secMinute: String
                    // For example, 125000 ms left gives minute 2, shown as "0" and "2". 6000000 ms
                    // left gives 100 minutes, which is shown as "9" and "9".
                    if (minute > MAX_TIMER_NUMBER) {
                        firstMinute = MAX_DIGIT
                        secMinute = MAX_DIGIT
                    } else {
                        firstMinute = (minute / CONSTANT_DIGIT_SEPARATOR).toString()
                        secMinute = (minute % CONSTANT_DIGIT_SEPARATOR).toString()
                    }
                    // This is the seconds within the current minute: 125000 ms gives 125 % 60 = 5,
                    // shown as "0" and "5".
                    val second = (it / CONSTANT_MILLIS % CONSTANT_SIXTY_SECONDS).toInt()
                    val firstSecond = (second / CONSTANT_DIGIT_SEPARATOR).toString()
                    val secSecond = (second % CONSTANT_DIGIT_SEPARATOR).toString()

                    _timerStatus.value = TimerStatus.HasTimer(
                        firstMinute,
                        secMinute,
                        firstSecond,
                        secSecond
                    )
                }.also { it.start() }
        }
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * Returns ViewOrder only when the dialog is penalized and an order exists. Every other case
     * returns GotIt.
     */
    fun clickPositive(): Action {
        sensorTrackHandler.sendDescribedEvent(PenaltyEvent.PenalizedDialogPrimaryBtnTapped(hasOrder))
        if (!isPenalized) return Action.GotIt(isPenalized)

        return if (hasOrder) Action.ViewOrder(isPenalized)
        else Action.GotIt(isPenalized)
    }

    fun clickNegative(): Action {
        sensorTrackHandler.sendDescribedEvent(PenaltyEvent.PenalizedDialogSecondaryBtnTapped(hasOrder))
        // The link is read from the config store at click time.
        return Action.LearnMore(commonConfigProvider.learnMoreLink, isPenalized)
    }

    fun getSecondaryButtonStatus(): SecondaryButtonStatus {
        // The button shows only when penalized and a non-zero string resource was supplied.
        // Otherwise it is hidden with resource 0.
        return if (isPenalized && secondaryBtnTextRes != 0)
            SecondaryButtonStatus(true, secondaryBtnTextRes)
        else SecondaryButtonStatus(false, 0)
    }

    fun getPenalizedStatus(): Boolean {
        return isPenalized
    }

    fun trackDismiss() {
        // A dismissal is tracked only in the penalized case.
        if (isPenalized) {
            sensorTrackHandler.sendDescribedEvent(PenaltyEvent.PenalizedDialogDismissed(hasOrder))
        }
    }

    sealed class TimerStatus {
        object NoTimer : TimerStatus()
        /**
         * Each field holds one decimal digit, so the screen can render mm:ss as four separate
         * characters.
         */
        data class HasTimer(
            val firstMinute: String,
            val secMinute: String,
            val firstSecond: String,
            val secSecond: String
        ) : TimerStatus()
    }

    sealed class Action {
        data class ViewOrder(val isPenalized: Boolean) : Action()
        data class LearnMore(val link: String, val isPenalized: Boolean) : Action()
        data class GotIt(val isPenalized: Boolean) : Action()
    }

    data class SecondaryButtonStatus(val isShow: Boolean, val textRes: Int)
}
