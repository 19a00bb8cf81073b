/*
 * Custom view that draws one dashed line through its center, either horizontally or vertically.
 * Dash gap, length, thickness, color and orientation come from XML attributes when they are
 * present. They are read once during construction into a single Paint. onDraw reuses that Paint on
 * every draw, and setDashColor changes it in place.
 */
package com.garterio.app_common.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.garterio.app_common.R

class DashedDividerView : View {
    private var paint: Paint? = null
    private var orientation = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Both shorter constructors pass -1 as defStyleAttr, but readAttributes passes its own zeros
     * to obtainStyledAttributes.
     */
    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, -1)

    constructor(context: Context) :
            this(context, null, -1)

    /**
     * Without attrs the paint is created with the default gap, length, thickness and color.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.theme
                .obtainStyledAttributes(attrs, R.styleable.dashDivider, 0, 0)
            // The defaults are raw pixel values, not dp: a 5 px dash, a 5 px gap and a 3 px
            // stroke.
            val gap = array.getDimensionPixelSize(R.styleable.dashDivider_dashGap, 5)
            val length = array.getDimensionPixelSize(R.styleable.dashDivider_dashLength, 5)
            val thickness = array.getDimensionPixelSize(R.styleable.dashDivider_dashThickness, 3)
            val color = array.getColor(R.styleable.dashDivider_dashColor, Color.BLACK)
            orientation = array.getInt(R.styleable.dashDivider_dashOrientation, 0)
            paint = createPaint(gap, length, thickness, color)
            // The TypedArray is recycled only after every value has been read from it.
            array.recycle()
        } else {
            paint = createPaint(5, 5, 3, Color.BLACK)
        }
    }

    private fun createPaint(gap: Int, length: Int, thickness: Int, color: Int): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = thickness.toFloat()
        // The intervals alternate on and off. With length 5 and gap 5, each 10 px of line holds
        // one 5 px dash, and phase 0 starts on a dash.
        paint.pathEffect = DashPathEffect(floatArrayOf(length.toFloat(), gap.toFloat()), 0f)
        return paint
    }

    /**
     * The new color appears the next time the view draws.
     */
    fun setDashColor(color: Int){
        paint?.color = color
    }

    override fun onDraw(canvas: Canvas) {
        // Orientation 0 draws across the view at half its height; any other value draws down the
        // view at half its width.
        if (orientation == 0) {
            canvas.drawLine(
                0f, height * 0.5f,
                width.toFloat(), height * 0.5f,
                paint!!
            )
        } else {
            canvas.drawLine(
                width * 0.5f, 0f, width * 0.5f,
                height.toFloat(), paint!!
            )
        }
    }

    companion object
}
