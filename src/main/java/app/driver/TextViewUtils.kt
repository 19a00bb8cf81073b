package app.driver

import android.widget.TextView
import com.garterio.lib_common.tracking.appLogger

object TextViewUtils {
    /**
     * Sets the specified text on the TextView as a string resource, handling potential exceptions gracefully.
     *
     * This method serves as an alternative to directly settings `setText(int resId)` on a TextView widget.
     * By encapsulating the call in a try-catch block, it prevents crashes that can occur when the specified
     * string resource does not exist. If an exception is encountered, the method logs the exception and
     * sets the TextView content to null.
     *
     * @param view The TextView widget whose text should be set.
     * @param resId The resource ID of the string resource to be displayed. If 0, the text will be cleared.
     *
     * @see android.widget.TextView.setText(Int)
     */
    @JvmStatic
    fun setTextSafely(view: TextView, resId: Int) {
        if (resId == 0) {
            view.text = null
        }
        else {
            try {
                view.setText(resId)
            } catch (e: Exception) {
                appLogger.warn(e)
                view.text = null
            }
        }
    }
}
