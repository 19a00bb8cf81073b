/*
 * Moves a tooltip up or down beside its anchor after the normal layout pass. setAnchorView stores
 * the anchor in a view tag and records the parent's screen position. onLayout then reads the
 * anchor's screen position and sets this view's top and bottom in parent coordinates. The tooltip
 * goes below the anchor for a top arrow and above it for a bottom arrow.
 */
package com.garterio.common_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garterio.app_common.R

class AutoPositionInlineTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : GeneralTooltipView(context, attrs, defStyleAttr, defStyleRes) {

    private val parentLocation = IntArray(2)
    private val anchorLocation = IntArray(2)

    override fun setAnchorView(anchor: View) {
        setTag(R.id.anchorView, anchor)
        (parent as? View)?.getLocationOnScreen(parentLocation)
        super.setAnchorView(anchor)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        (getTag(R.id.anchorView) as? View)?.apply {
            getLocationOnScreen(anchorLocation)
            when (arrowPosition) {
                // Inside apply, measuredHeight is the anchor's own height. For example, an anchor
                // at screen y 500, a parent at 100, a height of 40 and an offset of 8 give a top
                // of 448.
                ArrowPosition.TOP -> (anchorLocation[1] - parentLocation[1] + measuredHeight + arrowOffsetY).let {
                    this@AutoPositionInlineTooltipView.setTop(it)
                    this@AutoPositionInlineTooltipView.setBottom(it + this@AutoPositionInlineTooltipView.measuredHeight)
                }
                ArrowPosition.BOTTOM -> (anchorLocation[1] - parentLocation[1] - arrowOffsetY).let {
                    this@AutoPositionInlineTooltipView.setBottom(it)
                    this@AutoPositionInlineTooltipView.setTop(it - this@AutoPositionInlineTooltipView.measuredHeight)
                }
                else -> {
                    // Noop
                }
            }
        }
    }
}
