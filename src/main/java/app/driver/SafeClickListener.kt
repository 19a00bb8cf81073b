package app.driver

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a click following the previous accepted one within 500 ms, unless
 * its class is marked @SafeClick(enabled = false).
 */
abstract class SafeClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    final override fun onClick(v: View) {
        if (javaClass.getAnnotation(SafeClick::class.java)?.enabled == false) {
            onSafeClick(v)
            return
        }
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime > INTERVAL_MILLIS) {
            lastClickTime = now
            onSafeClick(v)
        }
    }

    abstract fun onSafeClick(v: View)

    private companion object {
        const val INTERVAL_MILLIS = 500L
    }
}
