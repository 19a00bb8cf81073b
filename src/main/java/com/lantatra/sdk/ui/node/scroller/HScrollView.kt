/*
 * Horizontal scroller that turns raw scroll and touch callbacks into listener events. A
 * ScrollStateTracker, fed with the horizontal offset and every touch event, drives the begin, end
 * and idle notifications. onOverScrolled reports each arrival at either end once, and large steps
 * or a touch down hide the soft keyboard. The edgeReached flag is shared between onOverScrolled
 * and the touch path, which resets it so each new gesture can report an edge again.
 */
package com.lantatra.sdk.ui.node.scroller

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.lantatra.sdk.utils.KeyboardUtils
import app.driver.RefreshCallback
import app.driver.ScrollListener
import app.driver.ScrollStateTracker
import app.driver.StateCallback
import kotlin.math.abs

class HScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    HorizontalScrollView(context, attrs)
{
    private var scrollListener: ScrollListener? = null
    private var scrollToTopListener: StateCallback? = null
    private var scrollToBottomListener: RefreshCallback? = null

    private var scrollStateDetector: ScrollStateTracker? = null

    /**
     * True while the view stays clamped at an edge; it is cleared when scrolling leaves the edge
     * or a new touch begins.
     */
    private var edgeReached = false

    init
    {
        // 禁用过度滚动
        overScrollMode = OVER_SCROLL_NEVER
        // 禁用辅助功能
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        scrollStateDetector = ScrollStateTracker()
        scrollStateDetector?.setListener(object : ScrollStateTracker.ScrollStateListener
        {
            override fun onStateChanged(state: Int)
            {
                // Only tracker states 1, 3 and 4 are forwarded; any other state is ignored.
                when (state)
                {
                    1 ->
                    {
                        scrollListener?.onScrollBegin()
                    }

                    3 ->
                    {
                        scrollListener?.onScrollEnd()
                    }

                    4 ->
                    {
                        scrollListener?.onScrollIdle()
                    }
                }
            }
        })
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    {
        super.onScrollChanged(l, t, oldl, oldt)

        // The tracker and the keyboard check receive the horizontal offset l, which is the
        // offset a horizontal scroller changes.
        scrollStateDetector?.onOffsetChanged(l)

        // 回调滚动监听
        scrollListener?.onScrolled(this, l, t, l - oldl, t - oldt)

        // 判断一次滚动距离
        val gap: Int = abs(l - oldl)
        // The absolute delta makes a fast scroll in either direction count, so moving from 100 to
        // 75 gives a gap of 25.
        hideKeyboardOnFastScroll(gap)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
    {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        // Only the horizontal clamp is checked, since this scroller moves horizontally.
        if(clampedX)
        {
            // 只在首次到达边缘时回调
            if(!edgeReached)
            {
                edgeReached = true
                // A positive scrollX on a clamp means the far end, so the bottom listener fires;
                // otherwise the top listener fires.
                if(scrollX > 0)
                    scrollToBottomListener?.onPullRelease()
                else
                    scrollToTopListener?.onPullTrigger()
            }
        }
        else
        {
            // Leaving the clamp rearms the edge report, so scrolling back into the same end fires
            // again.
            edgeReached = false
        }
    }

    //手指向下按下时，可能发生滚动，此时有惯性.即使此时正发生滚动，但是手指按下还是能捕获到
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        if(ev.action == MotionEvent.ACTION_DOWN)
        {
            // A new touch rearms edge reporting even if the view is still resting at an edge.
            edgeReached = false
        }
        // Every intercepted event, not only ACTION_DOWN, is passed to onTouchDown.
        scrollStateDetector?.onTouchDown(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean
    {
        // The keyboard is hidden only when the context is itself an Activity; a wrapped context
        // skips this.
        if(ev.action == MotionEvent.ACTION_DOWN && context is Activity)
        {
            val activity = context as Activity

            if(KeyboardUtils.isSoftInputVisible(activity))
            {
                KeyboardUtils.hideSoftInput(activity)
            }
        }

        // Every event reaching onTouchEvent is passed to onTouchUp, whatever its action.
        scrollStateDetector?.onTouchUp(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * 设置滚动状态
     */
    fun setOnScrollListener(listener: ScrollListener)
    {
        scrollListener = listener
    }

    /**
     * 设置滚动到顶事件
     */
    fun setOnScrollToTopListener(listener: StateCallback)
    {
        scrollToTopListener = listener
    }

    /**
     * 设置滚动到底事件
     */
    fun setOnScrollToBottomListener(listener: RefreshCallback)
    {
        scrollToBottomListener = listener
    }

    /**
     * @param distance
     * 隐藏键盘
     */
    private fun hideKeyboardOnFastScroll(distance: Int)
    {
        // The threshold is in pixels per scroll change. A jump from 100 to 125 hides the keyboard,
        // while one from 100 to 115 does not.
        if(distance > 20)
        {
            val activity: Activity? = context as? Activity

            val focusedView = activity?.currentFocus
            // The keyboard is only dismissed through a focused view that still has a window token.
            if(focusedView != null && focusedView.windowToken != null)
            {
                KeyboardUtils.hideSoftInputFrom(focusedView)
            }
        }
    }

}
