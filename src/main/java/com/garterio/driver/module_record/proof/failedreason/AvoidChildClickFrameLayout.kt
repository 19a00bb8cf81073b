/*
 * Layout that takes every touch event away from its children.
 */
package com.garterio.driver.module_record.proof.failedreason

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AvoidChildClickFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Always true, so children never get touches; gestures reach this layout's own onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
