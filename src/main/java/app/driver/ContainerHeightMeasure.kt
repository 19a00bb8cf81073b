package app.driver

import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment

/**
 * Once the sheet is laid out, tells [callback] the height left for [container] on the screen
 * below [fixedHeightView], and whether the container's content is taller than that.
 */
fun Fragment.measureContainerExceedScreenHeight(
    container: View,
    fixedHeightView: View,
    callback: (isExceedMaxHeight: Boolean, maxHeight: Int) -> Unit
) {
    container.doOnLayout {
        val maxHeight = resources.displayMetrics.heightPixels - fixedHeightView.height
        val contentView = (container as? android.view.ViewGroup)?.getChildAt(0) ?: container
        callback(contentView.height > maxHeight, maxHeight)
    }
}
