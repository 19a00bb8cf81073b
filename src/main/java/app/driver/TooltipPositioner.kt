/*
 * Places a CommonTooltip inside a ConstraintLayout next to an anchor view, on the side its arrow
 * position picks. show adds the tooltip and posts onShown, which records the anchor's and
 * container's screen locations, installs a layout listener once and runs updatePosition.
 * updatePosition dispatches to one of four placement methods. Each placement method clones the
 * container's constraints, sets start, end and top margins from the compute helpers, and applies
 * them back. All geometry is relative to the container's screen origin, using the locations
 * captured in onShown and the views' current measured sizes.
 */
package app.driver

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.components.R
import com.components.tooltip.CommonTooltip
import androidx.constraintlayout.widget.ConstraintSet

class TooltipPositioner(private val context: Context, private val tooltip: CommonTooltip) {
    /**
     * Set by show; every placement and compute method reads these lateinit fields, so none may run
     * before show.
     */
    private lateinit var anchorView: View
    private lateinit var container: ConstraintLayout
    private var anchorOffset: Int = 0
    private var fullWidth: Boolean = false
    /**
     * Screen x,y pairs filled in onShown; the size listener reuses them and does not re-read them.
     */
    private lateinit var anchorLocation: IntArray
    private lateinit var containerLocation: IntArray
    private var layoutListener: OnLayoutChangeListener? = null
    /**
     * Gap in pixels between the tooltip and the anchor, used by the Y and edge helpers.
     */
    private val margin: Int = context.resources.getDimensionPixelOffset(R.dimen.common_tooltip_anchor_margin)

    companion object {
        private fun onShown(helper: TooltipPositioner, view: View, parent: ConstraintLayout) {
            // Update Anchor coordinates
            helper.anchorLocation = IntArray(2).apply {
                view.getLocationOnScreen(this)
            }

            // Update Container coordinates
            helper.containerLocation = IntArray(2).apply {
                parent.getLocationOnScreen(this)
            }

            // Setup Layout Change Listener
            if (helper.layoutListener == null) {
                val listener = OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    val newRect = Rect(left, top, right, bottom)
                    val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)
                    // Only a size change repositions; updatePosition moves the tooltip without
                    // resizing it, so its own move does not call it again.
                    if (newRect.width() != oldRect.width() || newRect.height() != oldRect.height()){
                        helper.updatePosition()
                    }
                }
                helper.tooltip.addOnLayoutChangeListener(listener)
                helper.layoutListener = listener
            }

            // Initial Position Update
            helper.updatePosition()
        }
    }

    fun show(
        parent: ConstraintLayout,
        anchor: View,
        offset: Int,
        isFull: Boolean,
    ) {
        container = parent
        anchorView = anchor

        // offset arrives in dp and is kept in pixels, because every margin below is a pixel value.
        anchorOffset = DensityUtils.dpToPx(offset, context)
        fullWidth = isFull

        // ConstraintSet addresses views by id, and cloning the container needs an id on each
        // child.
        tooltip.id = View.generateViewId()
        tooltip.setAnchor(CommonTooltip.Anchor.View(anchor))
        // The tooltip must not already have a parent here, or addView throws.
        parent.addView(tooltip)

        tooltip.updateLayoutParams<ViewGroup.LayoutParams> {
            width = if (isFull) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT
        }

        // Post ensures the tooltip has a measured size before we calculate placement
        tooltip.post {
            onShown(this, anchor, parent)
        }
    }

    private fun updatePosition() {
        // A BOTTOM arrow puts the tooltip above the anchor and TOP below it; END and START pick
        // opposite sides under right-to-left layout; any other value leaves the tooltip unmoved.
        return when (tooltip.arrowPosition) {
            CommonTooltip.ArrowPosition.BOTTOM -> positionAbove()
            CommonTooltip.ArrowPosition.TOP -> positionBelow()
            CommonTooltip.ArrowPosition.END -> {
                val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                if (isRtl) {
                    positionStart()
                } else {
                    positionEnd()
                }
            }

            CommonTooltip.ArrowPosition.START -> {
                val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                if (isRtl) {
                    positionEnd()
                } else {
                    positionStart()
                }
            }

            else -> {}
        }
    }

    private fun positionAbove() {
        // Full width keeps anchorOffset on both sides; otherwise only the start margin is
        // computed, and a zero bias keeps the tooltip at that start position.
        val (startMargin, endMargin) = if (fullWidth) {
            Pair(anchorOffset, anchorOffset)
        } else {
            Pair(computeHorizontalOffset(), 0)
        }


        val marginTop = computeAboveY()

        // Cloned from the container so the other children's constraints survive applyTo.
        val bottomSheetSetup = ConstraintSet().apply {
            clone(container)
        }

        ConstraintBuilder(bottomSheetSetup).apply {
            connectStart(tooltip, container, startMargin)
            connectEnd(tooltip, container, endMargin)
            connectTop(tooltip, container, marginTop)
            setActive(tooltip, true)
            if (!fullWidth) {
                setBias(tooltip, 0.0f)
            }
        }

        bottomSheetSetup.applyTo(container)
    }

    private fun positionBelow() {
        val (startMargin, endMargin) = if (fullWidth) {
            Pair(anchorOffset, anchorOffset)
        } else {
            Pair(computeHorizontalOffset(), 0)
        }


        val marginTop = computeBelowY()

        val bottomSheetSetup = ConstraintSet().apply {
            clone(container)
        }

        ConstraintBuilder(bottomSheetSetup).apply {
            connectStart(tooltip, container, startMargin)
            connectEnd(tooltip, container, endMargin)
            connectTop(tooltip, container, marginTop)
            setActive(tooltip, true)
            if (!fullWidth) {
                setBias(tooltip, 0.0f)
            }
        }

        bottomSheetSetup.applyTo(container)
    }

    private fun positionStart() {
        // The start margin begins margin past the anchor's right edge, so the tooltip sits to the
        // right of the anchor.
        val (startMargin, endMargin) = Pair(computeLeftEdge(), anchorOffset)

        val marginTop = computeCenteredY()


        val bottomSheetSetup = ConstraintSet().apply {
            clone(container)
        }

        ConstraintBuilder(bottomSheetSetup).apply {
            connectStart(tooltip, container, startMargin)
            connectEnd(tooltip, container, endMargin)
            connectTop(tooltip, container, marginTop)
            setActive(tooltip, true)
            setBias(tooltip, 0.0f)
        }

        bottomSheetSetup.applyTo(container)
    }

    private fun positionEnd() {
        val (startMargin, endMargin) = Pair(anchorOffset, computeRightEdge())

        val marginTop = computeCenteredY()


        val bottomSheetSetup = ConstraintSet().apply {
            clone(container)
        }

        ConstraintBuilder(bottomSheetSetup).apply {
            connectStart(tooltip, container, startMargin)
            connectEnd(tooltip, container, endMargin)
            connectTop(tooltip, container, marginTop)
            setActive(tooltip, true)
            setBias(tooltip, 1.0f)
        }

        bottomSheetSetup.applyTo(container)
    }

    /**
     * Lines up both centers: anchor y 500, container y 100, anchor height 40, tooltip height 60
     * gives 400 + 20 - 30 = 390.
     */
    private fun computeCenteredY(): Int {
        return anchorLocation[1] - containerLocation[1] +
                (anchorView.measuredHeight / 2) - (tooltip.measuredHeight / 2)
    }

    /**
     * The tooltip's bottom ends margin above the anchor's top: anchor y 500, container y 100,
     * tooltip height 80, margin 8 gives 312; this needs a measured tooltip, hence the post in
     * show.
     */
    private fun computeAboveY(): Int {
        return anchorLocation[1] - containerLocation[1] - tooltip.measuredHeight - margin
    }

    /**
     * Centers the tooltip on the anchor, keeps at least anchorOffset from the start, then shifts
     * back by any overflow past the container width. Example: anchor x 100, anchor width 40,
     * tooltip width 200, offset 16 gives center 20. A right edge of 236 fits a 300 wide container,
     * so 20 is kept; in a 220 wide container the overflow of 16 gives 4.
     */
    private fun computeHorizontalOffset(): Int {
        val globalCenterX = anchorLocation[0] - containerLocation[0] +
                (anchorView.measuredWidth / 2) - (tooltip.measuredWidth / 2)

        val startBound = globalCenterX.coerceAtLeast(anchorOffset)

        val rightEdgePosition = tooltip.measuredWidth + startBound + anchorOffset
        // The right boundary is relative to the container, like the start values.
        val rightBoundary = container.measuredWidth

        val overflow = rightEdgePosition - rightBoundary
        val finalStartMargin = if (overflow > 0) {
            startBound - overflow
        } else {
            startBound
        }
        return finalStartMargin
    }

    /**
     * The tooltip's top starts margin below the anchor's bottom edge.
     */
    private fun computeBelowY(): Int =
        anchorLocation[1] - containerLocation[1] + anchorView.measuredHeight + margin

    /**
     * The end margin spans from the container's right edge back to the anchor's left edge plus
     * margin, so with bias 1 the tooltip sits left of the anchor: container width 360, anchor x
     * 200, margin 8 gives 168.
     */
    private fun computeRightEdge(): Int =
        container.measuredWidth - (anchorLocation[0] - containerLocation[0]) + margin

    private fun computeLeftEdge(): Int =
        anchorLocation[0] - containerLocation[0] + anchorView.measuredWidth + margin
}
