/*
 * Contract for scroll callbacks: position changes with deltas and start coordinates, plus begin,
 * end and idle signals.
 */
package app.driver

import android.view.View

/**
 * 滚动事件监听接口。
 */
interface ScrollListener {

    /**
     * 滚动位置发生变化时触发
     */
    fun onScrolled(recyclerView: View, dx: Int, dy: Int, startX: Int, startY: Int)

    /**
     * 滚动开始时触发
     */
    fun onScrollBegin()

    /**
     * 滚动结束时触发
     */
    fun onScrollEnd()

    fun onScrollIdle()
}
