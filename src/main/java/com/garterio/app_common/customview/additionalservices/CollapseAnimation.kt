/*
 * Shrinks a LinearLayout's height linearly from targetHeight toward 0; for example, targetHeight
 * 300 at interpolatedTime 0.25 gives 225. At time 1 it hides the layout with GONE instead of
 * setting the height to 0.
 */
package com.garterio.app_common.customview.additionalservices

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class CollapseAnimation(
    private val layout: LinearLayout,
    private val targetHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 1f) {
            layout.visibility = View.GONE
        } else {
            layout.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
            layout.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
