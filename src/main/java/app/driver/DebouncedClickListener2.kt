/*
 * Base click listener whose subclasses get onDebouncedClick only for accepted clicks. The gate is
 * static, so one accepted click on any view blocks clicks on every view using this class.
 */
package app.driver

import android.view.View

abstract class DebouncedClickListener2 : View.OnClickListener {

    // Shared by all listeners: one click at a time, at least 300 ms apart.
    companion object {
        private var clickEnabled: Boolean = true
        private val clickAction: () -> Unit = { setClickEnabled(true) }
        private var lastClickTime = 0L

        fun setClickEnabled(enabled: Boolean) {
            clickEnabled = enabled
        }

        fun isClickAllowed(): Boolean {
            val currentTime = System.currentTimeMillis()
            // Strictly greater: with a last click at 1000, clicks at 1200 or 1300 are dropped and
            // 1301 passes.
            return currentTime.absDiff(lastClickTime) > 300L
        }

        private fun Long.absDiff(other: Long): Long = Math.abs(this - other)
    }

    final override fun onClick(v: View) {
        if (clickEnabled && isClickAllowed()) {
            // The flag is cleared before the callback and restored only by the posted action, so a
            // click queued before that action runs is dropped even after 300 ms.
            clickEnabled = false
            lastClickTime = System.currentTimeMillis()
            v.post(clickAction)
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
