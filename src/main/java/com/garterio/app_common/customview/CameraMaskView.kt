/*
 * Dims everything outside a rectangle by painting four bands around it in the black_54_percent
 * colour, leaving an open window over the camera image. Nothing is drawn until setHollowOutRect
 * supplies the rectangle, which is kept and painted around on every draw.
 */
package com.garterio.app_common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garterio.app_common.R
import app.driver.DeviceInfoHelper

class CameraMaskView : View {
    private var hollowOutRect: RectF? = null
    private val paint = Paint()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        paint.color = context.resources.getColor(R.color.black_54_percent)
        paint.isAntiAlias = true
    }

    fun setHollowOutRect(rect: RectF) {
        this.hollowOutRect = rect
        invalidate() // Redraw the view
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hollowOutRect?.let {
            // Shrinks the window by 4dp on each side, so the dimming overlaps the rectangle's
            // edges. The top and bottom bands run the full width, and the left and right bands
            // fill only the space between them, so no area is painted twice.
            val padding = DeviceInfoHelper.dpToPx(context, 4f).toFloat()

            canvas.drawRect(0f, 0f, width.toFloat(), it.top + padding, paint)
            canvas.drawRect(0f, it.top + padding, it.left + padding, it.bottom - padding, paint)
            canvas.drawRect(0f, it.bottom - padding, width.toFloat(), height.toFloat(), paint)
            canvas.drawRect(it.right - padding, it.top + padding, width.toFloat(), it.bottom - padding, paint)
        }
    }

    companion object
}
