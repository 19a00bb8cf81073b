/*
 * Grows a LinearLayout's height linearly to targetHeight; for example, 300 at interpolatedTime 0.5
 * gives 150. A computed 0 becomes 1 px, and at the end the height switches to WRAP_CONTENT, so the
 * layout then sizes to its content instead of keeping the fixed target.
 */
package com.garterio.app_common.customview.additionalservices

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class ExpandAnimation(
    private val layout: LinearLayout,
    private val targetHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val newHeight = if (interpolatedTime == 1f) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt().let { if (it == 0) 1 else it }
        }
        layout.layoutParams.height = newHeight
        layout.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
