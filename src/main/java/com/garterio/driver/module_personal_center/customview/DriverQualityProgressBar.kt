/*
 * Draws a four-part horizontal bar whose fill shows where a progress value falls among a list of
 * thresholds. setProgressBarValue turns the value into a segment index and a fraction inside that
 * segment. It stores both in fields and picks that segment's color for the track. onLayout sizes
 * the four segment rects, and onDraw paints the whole track and then greys out everything past the
 * reached point. The rects come from the latest layout, while applyGradient reads the width and
 * height current when setProgressBarValue runs.
 */
package com.garterio.driver.module_personal_center.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.garterio.driver.module_personal_center.R

import app.driver.LayoutDirectionUtils
import app.driver.dpToPxFloat

class DriverQualityProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Rebuilt in onDraw from segmentRects, so it follows the latest layout.
     */
    private val trackPath = Path()
    private val gradientPaint = Paint()
    private val progressPath = Path()
    private val progressPaint = Paint()
    /**
     * One rect per segment; the list size sets the segment count used by layout and drawing, and
     * each index lines up with segmentColors.
     */
    private val segmentRects = listOf(RectF(), RectF(), RectF(), RectF())
    
    /**
     * Entry i is the track color when the progress stops inside segment i.
     */
    private val segmentColors = arrayOf(
        R.color.valencia_400,          // 0
        R.color.secondary_700,         // 1
        R.color.global_primary_500,    // 2
        R.color.mountain_meadows_300,  // 3
    )

    // segment format is {left-top, right-top, right-bottom, left-bottom} in clockwise direction
    private val firstSegmentRadii = floatArrayOf(180f, 180f, 180f, 0f, 0f, 0f, 180f, 180f)
    /**
     * Radii come as x,y pairs per corner, so the first array rounds only the left corners and this
     * one only the right corners; a corner with a zero in its pair stays square.
     */
    private val lastSegmentRadii = floatArrayOf(0f, 0f, 180f, 180f, 180f, 180f, 0f, 0f)
    /**
     * Applied on both sides of each segment, so neighbouring segments sit two gaps apart.
     */
    private val segmentGap = 1.3f.dpToPxFloat(context)

    /**
     * Written by setProgressBarValue and read by drawProgress; index of the segment holding the
     * progress point.
     */
    private var currentSegment = 0
    /**
     * Filled fraction of currentSegment; above 1 means the value passed the last threshold and
     * nothing is greyed out.
     */
    private var segmentProgress = 0f

    init {
        // Renders into a software layer so progressPaint's SRC_ATOP blends only against the track
        // this view just painted, leaving gaps and rounded corners transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        progressPaint.apply {
            color = ContextCompat.getColor(context, R.color.nobel_200)
            isAntiAlias = true
            // SRC_ATOP keeps the destination alpha, so the grey shows only over track pixels.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
        gradientPaint.apply { isAntiAlias = true }
    }

    private fun resetProgress() {
        currentSegment = 0
        segmentProgress = 0f
    }

    /**
     * @param animate if false or null the progress bar will just display the unfilled state
     * */
    fun setProgressBarValue(progress: Float?, progressThresholds: List<Float>?, animate: Boolean?) {
        // Missing data leaves the previous state and drawing untouched.
        if (progressThresholds == null || progress == null) {
            return
        }
        // Resetting first makes the no-animation branch draw from segment 0 with fraction 0, which
        // greys out all four segments.
        resetProgress()
        if (animate == false || animate == null) {
            invalidate()
            return
        }
        // Thresholds are expected in ascending order; if progress exceeds all of them,
        // currentSegment is the last threshold's index.
        currentSegment = progressThresholds.lastIndex.coerceAtLeast(0)
        // Example: thresholds [25, 50, 75, 100] and progress 60 stop at i = 2, since 60 <= 75 is
        // the first match.
        for (i in progressThresholds.indices) {
            if (progress <= progressThresholds[i]) {
                currentSegment = i
                break
            }
        }

        // Continuing the example, (60 - 50) / (75 - 50) = 0.4; with progress 120 the index stays 3
        // and the fraction is (120 - 75) / 25 = 1.8.
        segmentProgress = if (currentSegment > 0) {
            (progress - progressThresholds[currentSegment - 1]) /
            (progressThresholds[currentSegment] - progressThresholds[currentSegment - 1])
        } else {
            progress / progressThresholds[0]
        }

        // With more thresholds than colors, an index of 4 or more keeps the previous shader.
        if (currentSegment in segmentColors.indices) {
            applyGradient(segmentColors[currentSegment])
        }
        progressPath.reset()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rects depend on the final width and height, so they are recomputed on every layout
        // pass.
        layoutSegments()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // trackPath is rebuilt from the current segment rects on each draw.
        trackPath.reset()
        for ((i, rect) in segmentRects.withIndex()) {
            // only the outer ends of the first and last segments are rounded
            when(i) {
                0 -> trackPath.addRoundRect(rect, firstSegmentRadii, Path.Direction.CW)
                segmentRects.size - 1 -> trackPath.addRoundRect(rect, lastSegmentRadii, Path.Direction.CW)
                else -> trackPath.addRect(rect, Path.Direction.CW)
            }
        }

        // The track goes down first so drawProgress has pixels for SRC_ATOP to land on.
        canvas.drawPath(trackPath, gradientPaint)

        if (segmentProgress > 1f) { // fully filled
            return
        }

        drawProgress(canvas)
    }

    private fun layoutSegments() {
        val gap = segmentGap
        // Example: 400 px wide with a 2 px gap gives 100 px slots and rects 2–98, 102–198, 202–298
        // and 302–398.
        val segmentWidth = width.toFloat() / segmentRects.size

        for ((i, rect) in segmentRects.withIndex()) {
            rect.set(i * segmentWidth + gap, 0f, (i + 1) * segmentWidth - gap, height.toFloat())
        }
    }

    /**
     * Adds one grey rect from the fill point to the end of currentSegment plus one per later
     * segment, each widened by the gap on both sides so the cover spans the gaps; SRC_ATOP clips
     * it back to the track.
     */
    private fun drawProgress(canvas: Canvas) {
        val gap = segmentGap
        val totalSegment = segmentRects.size
        progressPath.reset()
        if(LayoutDirectionUtils.isRtl(context)) {
            // Example for RTL with segment 2 and fraction 0.4: rect 1 is covered from its left
            // edge to its right edge minus 0.4 of its width, and rect 0 fully, so the fill grows
            // from the right.
            for (i in currentSegment until totalSegment) {
                // segments are taken in mirrored order for rtl
                val segment = segmentRects[totalSegment-i-1]
                val left = segment.left
                val right = if (i == currentSegment) {
                    segment.right - (segment.width() * segmentProgress)
                } else {
                    segment.right
                }
                progressPath.addRect(left - gap, 0f, right + gap, segment.height(), Path.Direction.CW)
            }
        } else {
            for (i in currentSegment until totalSegment) {
                val segment = segmentRects[i]
                // In LTR the cover starts that fraction into the current segment, e.g. 0.4 of a 96
                // px rect starts it 38.4 px past its left edge.
                val left = if (i == currentSegment) {
                    segment.left + (segment.width() * segmentProgress)
                } else {
                    segment.left
                }
                progressPath.addRect(left - gap, 0f, segment.right + gap, segment.height(), Path.Direction.CW)
            }
        }
        canvas.drawPath(progressPath, progressPaint)
    }

    private fun applyGradient(@ColorRes gradientColorId: Int) {
        // Both stops use the same color, so the shader paints the track in one flat color across
        // the view's width at the time of the call.
        gradientPaint.shader = LinearGradient(
            0f,
            height.toFloat() / 2,
            width.toFloat(),
            height.toFloat() / 2,
            ContextCompat.getColor(context, gradientColorId),
            ContextCompat.getColor(context, gradientColorId),
            Shader.TileMode.CLAMP
        )
    }
}
