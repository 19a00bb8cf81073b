package app.driver

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: after each layout it compares the visible
 * frame with the root view, and tells the listener when the keyboard appears or goes away, with
 * its height in pixels (0 when hidden). A covered part larger than 15% of the root counts as the
 * keyboard. dispose stops the watching.
 */
class KeyboardVisibilityHelper(activity: Activity) {

    fun interface Listener {
        fun onKeyboardVisibilityChanged(isVisible: Boolean, height: Int)
    }

    private val rootView: View = activity.window.decorView
    private var listener: Listener? = null
    private var lastVisible = false
    private var lastHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val rootHeight = rootView.rootView.height
        val covered = (rootHeight - frame.bottom).coerceAtLeast(0)
        val visible = covered > rootHeight * 0.15
        val height = if (visible) covered else 0
        if (visible != lastVisible || height != lastHeight) {
            lastVisible = visible
            lastHeight = height
            listener?.onKeyboardVisibilityChanged(visible, height)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setVisibilityListener(listener: Listener) {
        this.listener = listener
    }

    // ResetPasswordFragment's names for the same two calls.
    fun addListener(listener: Listener) = setVisibilityListener(listener)

    fun stop() = dispose()

    fun dispose() {
        listener = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
