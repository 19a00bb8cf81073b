/*
 * Wraps either an HScrollView or a VScrollView, chosen by isHorizontal at construction. It
 * forwards listener, scroll bar and offset settings to that one child.
 */
package com.lantatra.sdk.ui.node.scroller

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.driver.ScrollListener
import app.driver.ScrollViewModel

class PLDScrollView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	var isHorizontal: Boolean
): FrameLayout(context, attributeSet)
{
	private var verticalView: VScrollView? = null
	private var horizontalView: HScrollView? = null

	init
	{
		// Only one child is created and the other field stays null, so calls routed to it do
		// nothing.
		if(isHorizontal)
		{
			horizontalView = HScrollView(context)
			addView(horizontalView)
		}
		else
		{
			verticalView = VScrollView(context)
			addView(verticalView)
		}
	}

	fun setOnScrollListener(listener: ScrollListener)
	{
		if (isHorizontal)
			horizontalView?.setOnScrollListener(listener)
		else
			verticalView?.setOnScrollListener(listener)
	}

	fun setScrollBarEnabled(enabled: Boolean)
	{
		if (isHorizontal)
			horizontalView?.isHorizontalScrollBarEnabled = enabled
		else
			verticalView?.isVerticalScrollBarEnabled = enabled
	}

	fun setModel(model: ScrollViewModel)
	{
		// The offsets are read now, so a later change to the model does not alter the posted
		// scroll.
		val animateToOffset = model.isAnimateToOffset
		val contentOffsetX = model.contentOffsetX
		val contentOffsetY = model.contentOffsetY

		if(isHorizontal)
		{
			// Posting defers the scroll until after work already queued on the main thread, such
			// as a pending layout of the content.
			horizontalView?.post {
				if(animateToOffset)
					horizontalView?.smoothScrollTo(contentOffsetX, contentOffsetY)
				else
					horizontalView?.scrollTo(contentOffsetX, contentOffsetY)
			}
		}
		else
		{
			verticalView?.post {
				if(animateToOffset)
					verticalView?.smoothScrollTo(contentOffsetX, contentOffsetY)
				else
					verticalView?.scrollTo(contentOffsetX, contentOffsetY)
			}
		}
	}
}
