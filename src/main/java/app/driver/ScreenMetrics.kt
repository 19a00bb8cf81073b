/*
 * Measures the usable screen height and the status bar height in pixels. The method used depends
 * on the platform version and system resources.
 */
package app.driver

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

class ScreenMetrics @Inject constructor() {

    @Suppress("DEPRECATION")
    fun getScreenHeight(activity: FragmentActivity): Int {
        val screenHeight: Int

        // From API 30, the height is the window bounds minus the top and bottom system-bar insets,
        // which are counted even while the bars are hidden. For example, 2400 minus 96 and 48
        // gives 2256. Older versions use the display's heightPixels instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val verticalInsets = insets.top + insets.bottom
            screenHeight = windowMetrics.bounds.height() - verticalInsets
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenHeight = displayMetrics.heightPixels
        }

        return screenHeight
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Reads the platform status_bar_height dimension, and returns any size of 0 or below as 0.
        return context.resources.getDimensionPixelSize(resourceId).takeIf { it > 0 } ?: 0
    }
}
