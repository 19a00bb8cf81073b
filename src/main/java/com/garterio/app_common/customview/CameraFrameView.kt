/*
 * Draws a stroke-only frame made of four rounded corner brackets, and sizes and places itself
 * inside a ConstraintLayout parent. calculatePosition turns a RatioParams into a rectangle that
 * keeps the widthRatio:heightRatio shape. It hands that rectangle to setPosition, which writes it
 * into the layout params as a size plus start and top margins, and it also returns the rectangle
 * so callers can reuse it. onDraw reads the measured size, so the brackets follow whatever size
 * the layout gives the view. The shared paint is set up in init and recoloured by setColor, while
 * startPulseAnimation and stopAnimation run a view animation on top of the drawing.
 */
package com.garterio.app_common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.DeviceInfoHelper

/**
 * Full-corner style frame:
 * - Rounded corner brackets at each of the four corners
 * - Stroke width: 6dp
 * - Corner length: 20dp, radius: 8dp
 * - White by default, changeable via [setColor]
 */
class CameraFrameView : View {

    /**
     * Shared by all eight lines and four arcs in onDraw, and changed in place by setColor.
     */
    private val paint = Paint()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // Matches the strokeWidth that onDraw computes, because onDraw insets every shape by half
        // of that value so the stroke is not cut off at the view edges.
        paint.strokeWidth = DeviceInfoHelper.dpToPx(context, 6f).toFloat()
        paint.color = Color.WHITE
    }

    /**
     * Requires the view to already have ConstraintLayout.LayoutParams, since the cast fails
     * otherwise. Width and height are truncated to whole pixels, and left and top become start and
     * top margins, so the rect is taken relative to the parent's top-start corner.
     */
    fun setPosition(rect: RectF) {
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.width = (rect.right - rect.left).toInt()
        params.height = (rect.bottom - rect.top).toInt()
        params.marginStart = rect.left.toInt()
        params.topMargin = rect.top.toInt()
        // Reassigning layoutParams makes the view request a new layout, so the new size and
        // margins take effect.
        layoutParams = params
    }

    /**
     * First sizes the frame to the full padded width, then checks whether at least 2*padding is
     * left below outerHeight plus that height. If not, it sizes from the height instead and
     * centres the frame horizontally. The check uses outerHeight as the top, while the returned
     * rect starts at topMargin.
     */
    fun calculatePosition(params: RatioParams): RectF {
        val padding = params.padding
        fun fallback(): RectF = RectF()
        var faceFrameMaxWidth: Float
        var faceFrameHeight: Float
        val faceFrameRect =fallback()
        // In this branch parentHeight plays the width role and parentWidth plays the height role.
        if(params.isVertical){
            var faceFrameRectWidth =
                (params.parentHeight - 2 * padding) / params.widthRatio
            var faceFrameRectHeight =
                params.heightRatio * faceFrameRectWidth
            val canvasHeight = params.parentWidth
            val top = params.outerHeight

            if (canvasHeight - (top + faceFrameRectHeight) >= 2 * padding) {
                faceFrameMaxWidth = params.parentHeight - 2 * padding
                faceFrameHeight = faceFrameMaxWidth / params.widthRatio * params.heightRatio
                faceFrameRect.left = (params.parentHeight - faceFrameMaxWidth) / 2
                faceFrameRect.right = faceFrameRect.left + faceFrameMaxWidth
                faceFrameRect.top = params.topMargin
                faceFrameRect.bottom = params.topMargin + faceFrameHeight
            } else {
                // Height-limited case: the height is whatever remains of parentWidth after padding
                // and outerHeight, and the width follows from the ratio.
                faceFrameMaxWidth = (params.parentWidth
                        - 2 * padding - params.outerHeight) / params.heightRatio * params.widthRatio
                faceFrameHeight = (params.parentWidth
                        - 2 * padding - params.outerHeight)
                faceFrameRect.left = (params.parentHeight - faceFrameMaxWidth) / 2
                faceFrameRect.right = faceFrameRect.left + faceFrameMaxWidth
                faceFrameRect.top = params.topMargin
                faceFrameRect.bottom = params.topMargin + faceFrameHeight
            }
        } else {
            val faceFrameRectWidth =
                (params.parentWidth - 2 * padding) / params.widthRatio
            val faceFrameRectHeight =
                params.heightRatio * faceFrameRectWidth
            val canvasHeight = params.parentHeight
            val top = params.outerHeight

            // Example: parentWidth 1000, parentHeight 2000, padding 40, ratios 3:4 and outerHeight
            // 200 give a unit of 920/3 ≈ 306.7 and a height of ≈ 1226.7. Since 2000 − 1426.7 ≈ 573
            // ≥ 80, the frame spans x 40..960.
            if (canvasHeight - (top + faceFrameRectHeight) >= 2 * padding) {
                faceFrameRect.left = padding
                faceFrameRect.right = params.parentWidth - padding
                faceFrameRect.top = params.topMargin
                faceFrameHeight =
                    (params.parentWidth - 2 * padding) / params.widthRatio * params.heightRatio
                faceFrameRect.bottom = params.topMargin + faceFrameHeight
            } else {
                // With parentHeight 1400 instead, 1400 − 1426.7 < 80, so height = 1400 − 80 − 200
                // = 1120 and width = 1120 / 4 × 3 = 840, centred at x 80..920.
                faceFrameMaxWidth = (params.parentHeight
                        - 2 * padding - params.outerHeight) / params.heightRatio * params.widthRatio
                faceFrameHeight = params.parentHeight - 2 * padding - params.outerHeight
                faceFrameRect.left = (params.parentWidth / 2) - (faceFrameMaxWidth / 2)
                faceFrameRect.right = faceFrameRect.left + faceFrameMaxWidth
                faceFrameRect.top = params.topMargin
                faceFrameRect.bottom = params.topMargin + faceFrameHeight
            }
        }

        setPosition(faceFrameRect)
        return faceFrameRect
    }

    /**
     * Sizing inputs for calculatePosition. Only the proportion of widthRatio to heightRatio
     * affects the result, so any matching pair, such as an image's pixel size, works.
     */
    data class RatioParams(
        val widthRatio: Float,
        val heightRatio: Float,
        val outerHeight: Float,
        val parentWidth: Float,
        val parentHeight: Float,
        val padding: Float,
        val isVertical: Boolean,
        val topMargin: Float,
    ) {
        /** The names and number types DocumentAiCameraActivity passes, in the same order. */
        constructor(
            imageWidth: Int, imageHeight: Int, heightOffsetTotalAboveItsHeight: Float, containerWidth: Int,
            containerHeight: Float, bottomPadding: Int, isLandscape: Boolean, topPadding: Int,
        ) : this(
            imageWidth.toFloat(), imageHeight.toFloat(), heightOffsetTotalAboveItsHeight, containerWidth.toFloat(),
            containerHeight, bottomPadding.toFloat(), isLandscape, topPadding.toFloat(),
        )
    }

    /**
     * Clears any running animation first so only one pulse runs. The frame then grows to 105%
     * about its centre and back, each half taking 600 ms, until stopAnimation clears it.
     */
    fun startPulseAnimation() {
        clearAnimation()

        // Scale up and down around center
        val pulse = ScaleAnimation(
            1f, 1.05f,  // fromX → toX
            1f, 1.05f,  // fromY → toY
            Animation.RELATIVE_TO_SELF, 0.5f, // pivotX = center
            Animation.RELATIVE_TO_SELF, 0.5f  // pivotY = center
        )
        pulse.duration = 600L
        pulse.repeatMode = Animation.REVERSE
        pulse.repeatCount = Animation.INFINITE
        pulse.interpolator = AccelerateDecelerateInterpolator()

        startAnimation(pulse)
    }

    fun stopAnimation() {
        clearAnimation()
    }

    /**
     * invalidate is needed because onDraw reads the paint only when the view redraws.
     */
    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Each corner is one straight arm along each edge plus a quarter arc joining them.
     * marginAround is the arc radius, and each arm starts where the arc ends and runs cornerLength
     * further. Everything is inset by halfStroke so the whole stroke lies inside the view.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Recomputed from dp on every draw. The view must be at least
        // 2*(marginAround+cornerLength)+strokeWidth in each direction, or the arms on opposite
        // sides overlap.
        val marginAround = DeviceInfoHelper.dpToPx(context, 8f).toFloat()
        val cornerLength = DeviceInfoHelper.dpToPx(context, 20f).toFloat()

        val strokeWidth = DeviceInfoHelper.dpToPx(context, 6f).toFloat()

        val halfStroke = strokeWidth / 2

        // Top-left corner
        canvas.drawLine(
            marginAround + halfStroke,
            halfStroke,
            marginAround + cornerLength + halfStroke,
            halfStroke,
            paint
        )
        canvas.drawLine(
            halfStroke,
            marginAround + halfStroke,
            halfStroke,
            marginAround + cornerLength + halfStroke,
            paint
        )
        // At 2 px per dp, halfStroke is 6, the radius 16 and the arm 40. The top arm runs x 22..62
        // at y 6, and this arc's box is 6..38. The arc sweeps 180° to 270°, clockwise from left to
        // top, ending at x 22 where it meets the arm.
        canvas.drawArc(
            halfStroke,
            halfStroke,
            2 * marginAround + halfStroke,
            2 * marginAround + halfStroke,
            180f,
            90f,
            false,
            paint
        )

        // Bottom-left corner
        canvas.drawLine(
            halfStroke,
            measuredHeight - marginAround - halfStroke,
            halfStroke,
            measuredHeight - marginAround - cornerLength - halfStroke,
            paint
        )
        canvas.drawLine(
            marginAround + halfStroke,
            measuredHeight - halfStroke,
            marginAround + cornerLength + halfStroke,
            measuredHeight - halfStroke,
            paint
        )
        // Sweeps 90° to 180°, from the bottom point of its box to the left point.
        canvas.drawArc(
            halfStroke,
            measuredHeight - 2 * marginAround - halfStroke,
            2 * marginAround + halfStroke,
            measuredHeight - halfStroke,
            90f,
            90f,
            false,
            paint
        )

        // Top-right corner
        canvas.drawLine(
            measuredWidth - marginAround - halfStroke,
            halfStroke,
            measuredWidth - marginAround - cornerLength - halfStroke,
            halfStroke,
            paint
        )
        canvas.drawLine(
            measuredWidth - halfStroke,
            marginAround + halfStroke,
            measuredWidth - halfStroke,
            marginAround + cornerLength + halfStroke,
            paint
        )
        // Starts at −90°, the top point, and sweeps clockwise to the right point.
        canvas.drawArc(
            measuredWidth - 2 * marginAround - halfStroke,
            halfStroke,
            measuredWidth - halfStroke,
            2 * marginAround + halfStroke,
            -90f,
            90f,
            false,
            paint
        )

        // Bottom-right corner
        canvas.drawLine(
            measuredWidth - marginAround - halfStroke,
            measuredHeight - halfStroke,
            measuredWidth - marginAround - cornerLength - halfStroke,
            measuredHeight - halfStroke,
            paint
        )
        canvas.drawLine(
            measuredWidth - halfStroke,
            measuredHeight - marginAround - halfStroke,
            measuredWidth - halfStroke,
            measuredHeight - marginAround - cornerLength - halfStroke,
            paint
        )
        // Sweeps 0° to 90°, from the right point to the bottom point.
        canvas.drawArc(
            measuredWidth - 2 * marginAround - halfStroke,
            measuredHeight - 2 * marginAround - halfStroke,
            measuredWidth - halfStroke,
            measuredHeight - halfStroke,
            0f,
            90f,
            false,
            paint
        )
    }

    companion object
}
