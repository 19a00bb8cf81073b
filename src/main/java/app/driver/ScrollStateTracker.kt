/*
 * Turns touch events and scroll offsets into numbered scroll states for a single listener. A touch
 * down resets tracking, so the next offset change reports START. After that it reports MOVING
 * while a finger is down and UP after release. Once the finger lifts, a main-thread handler checks
 * the offset every 40 ms and reports FINISH when a check finds the offset unchanged since the
 * previous check with no finger down.
 */
package app.driver

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent

class ScrollStateTracker {

    interface ScrollStateListener {
        fun onStateChanged(newState: Int)

        companion object
    }

    // ----------- 时间阈值 -----------
    private val DELAY_FOR_FINISH_CHECK: Long = 40L  // 毫秒

    // ----------- 状态字段 -----------
    private var listener: ScrollStateListener? = null
    private var isTracking = false
    private var lastState = 0

    private var currentOffset = 0
    private var isTouching = false

    /**
     * Example: release at offset 500. The first check finds the marker at Int.MIN_VALUE, stores
     * 500 and reschedules. A fling reaches 620, so the second check stores 620. The third check
     * still sees 620 and emits FINISH about 120 ms after release. While a finger is down, each
     * check just reschedules.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_FINISH_CHECK) {
            val offset = currentOffset
            if (!isTouching && lastOffsetForFinishCheck == offset) {
                lastOffsetForFinishCheck = Int.MIN_VALUE
                updateState(STATE_FINISH)
            } else {
                lastOffsetForFinishCheck = offset
                scheduleIdleCheck()
            }
            true
        } else {
            false
        }
    }
    private var lastOffsetForFinishCheck = Int.MIN_VALUE

    // ----------- 公开方法 -----------

    fun setListener(l: ScrollStateListener) {
        this.listener = l
    }

    fun onTouchDown(event: MotionEvent) {
        handleTouchDown(event)
    }

    fun onTouchUp(event: MotionEvent) {
        handleTouchUp(event)
    }

    // ----------- 内部逻辑 -----------

    private fun handleTouchDown(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // touch down & move
            isTracking = false
            isTouching = true
        }
    }

    private fun handleTouchUp(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // touch up
                isTouching = false
                scheduleIdleCheck()
            }
        }
    }

    fun onOffsetChanged(offset: Int) {
        currentOffset = offset

        if (!isTracking) {
            // idle -> touch start
            isTracking = true
            updateState(STATE_TOUCH_START)
        }

        if (isTouching) {
            updateState(STATE_TOUCH_MOVING)
        } else {
            updateState(STATE_TOUCH_UP)
        }
    }

    private fun updateState(newState: Int) {
        // Repeated states are dropped, so MOVING reaches the listener once rather than on every
        // offset. No state uses 0, so the first change always passes.
        if (lastState == newState) return
        lastState = newState
        listener?.onStateChanged(newState)
    }

    // ----------- idle finish 检查逻辑 -----------

    private fun scheduleIdleCheck() {
        // Removing first keeps just one pending check, so repeated releases restart the timer
        // instead of running parallel loops.
        handler.removeMessages(MSG_FINISH_CHECK)
        handler.sendEmptyMessageDelayed(MSG_FINISH_CHECK, DELAY_FOR_FINISH_CHECK)
    }

    companion object {
        /** 开始追踪滚动状态。 */
        private const val STATE_TOUCH_START = 1

        /** 用户按住并滚动。 */
        private const val STATE_TOUCH_MOVING = 2

        /** 用户手指抬起。 */
        private const val STATE_TOUCH_UP = 3

        /** 已停止滑动（等待后再次确认无变化时才会发出）。 */
        private const val STATE_FINISH = 4

        private const val MSG_FINISH_CHECK = 1
    }
}
