/*
 * Vertical NestedScrollView that turns scroll and touch callbacks into listener events. A
 * ScrollStateTracker, fed with the vertical offset and touch events, drives the begin, end and
 * idle notifications. onOverScrolled reports the first arrival at the top or bottom, and touching
 * or scrolling fast hides the soft keyboard. edgeReached ties onOverScrolled to
 * onInterceptTouchEvent, which clears it at each touch down.
 */
package com.lantatra.sdk.ui.node.scroller

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.lantatra.sdk.utils.KeyboardUtils
import app.driver.RefreshCallback
import app.driver.ScrollListener
import app.driver.ScrollStateTracker
import app.driver.StateCallback
import kotlin.math.abs

class VScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
	NestedScrollView(context, attrs)
{
    private var scrollListener: ScrollListener? = null
    private var scrollToTopListener: StateCallback? = null
    private var scrollToBottomListener: RefreshCallback? = null

    private var scrollStateDetector: ScrollStateTracker? = null

    /**
     * Set on the first clamped over-scroll and cleared once the view leaves the edge or a touch
     * starts, so one arrival fires one callback.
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
                // States other than 1, 3 and 4 reach no listener.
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

    /**
     * Declared public, so code outside the class and its subclasses can call it.
     */
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    {
        super.onScrollChanged(l, t, oldl, oldt)

        // The tracker follows the vertical offset t, since only that axis scrolls here.
        scrollStateDetector?.onOffsetChanged(t)

        // 回调滚动监听
        scrollListener?.onScrolled(this, l, t, l - oldl, t - oldt)

        // 判断一次滚动距离
        val gap: Int = abs(t - oldt)
        // A jump of more than 20 px in either direction, such as 300 to 270, hides the keyboard.
        hideKeyboardOnFastScroll(gap)
    }

    public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
    {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        if(clampedY)
        {
            // 只在首次到达边缘时回调
            if(!edgeReached)
            {
                edgeReached = true
                // A clamp with a positive scrollY is the bottom end and fires onPullRelease. A
                // clamp at 0 is the top and fires onPullTrigger.
                if(scrollY > 0)
                    scrollToBottomListener?.onPullRelease()
                else
                    scrollToTopListener?.onPullTrigger()
            }
        }
        else
        {
            edgeReached = false
        }
    }

    //手指向下按下时，可能发生滚动，此时有惯性.即使此时正发生滚动，但是手指按下还是能捕获到
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        if(ev.action == MotionEvent.ACTION_DOWN)
        {
            edgeReached = false
        }
        // Every event seen during interception goes to onTouchDown, not only ACTION_DOWN.
        scrollStateDetector?.onTouchDown(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean
    {
        // The keyboard is hidden on touch down only when the context is itself an Activity.
        if(ev.action == MotionEvent.ACTION_DOWN && context is Activity)
        {
	        val activity = context as Activity

            if(KeyboardUtils.isSoftInputVisible(activity))
            {
                KeyboardUtils.hideSoftInput(activity)
            }
        }

        // Each event reaching onTouchEvent is passed to onTouchUp regardless of its action.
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
        if(distance > 20)
        {
            val activity: Activity? = context as? Activity

            val focusedView = activity?.currentFocus
            // A focused view without a window token is detached, so no hide is attempted.
            if(focusedView != null && focusedView.windowToken != null)
            {
                KeyboardUtils.hideSoftInputFrom(focusedView)
            }
        }
    }

}
