/*
 * Filters rapid taps so that a click reaches onDebouncedClick only when the shared enabled flag is
 * set and more than 300 ms have passed since the last accepted click. The state lives in the
 * companion, so all subclasses share one time window and one flag. The flag is turned back on by
 * an action posted to the clicked view.
 */
package app.driver

import android.view.View
import kotlin.math.abs

abstract class DebouncedClickListener : View.OnClickListener {

    companion object {
        private const val CLICK_INTERVAL = 300L
        private var lastClickTime: Long = 0
        private var enabled = true

        private val action = {
            setEnabled(true)
        }

        fun isClickAllowed(): Boolean {
            val currentTime = System.currentTimeMillis()
            val diff = timeDifference(currentTime, lastClickTime)

            // Example: with the last accepted click at 1000, a click at 1250 gives 250 and is
            // rejected, while a click at 1301 passes.
            return diff > CLICK_INTERVAL
        }

        fun setEnabled(b: Boolean) {
            enabled = b
        }

        private fun timeDifference(firstTime: Long, secondTime: Long): Long {
            return abs(firstTime - secondTime)
        }
    }

    override fun onClick(view: View) {
        if (enabled && isClickAllowed()) {
            setEnabled(false)
            lastClickTime = System.currentTimeMillis()
            view.post(action)

            onDebouncedClick(view)
        }
    }

    abstract fun onDebouncedClick(view: View)

}
