/*
 * Fades the child view in while the nested scrolling content below it can still scroll further
 * down, and fades it out once that content reaches its bottom. CoordinatorLayout calls
 * onStartNestedScroll first and, only if it returns true, forwards each later nested scroll step
 * to onNestedScroll. onNestedScroll compares the target's current scroll state with the cached
 * canScrollDown flag.
 */
package com.garterio.driver.module_record.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

class BottomShadowBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    /**
     * Starts false, so the child keeps its layout-defined alpha until the first scroll step that
     * finds the target still able to scroll down.
     */
    private var canScrollDown = false

    constructor() : super()

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is declared in XML
     * through layout_behavior.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // A positive direction asks whether there is content below the current position.
        val canScrollDownNow = target.canScrollVertically(1)
        // Alpha is written only when the state flips, not on every scroll step.
        if (canScrollDownNow != canScrollDown) {
            canScrollDown = canScrollDownNow
            child.alpha = if (canScrollDown) 1f else 0f
        }
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only an exactly vertical axis mask is accepted; a mask with both axes set is not equal
        // and is left to super.
        return if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            true
        } else {
            super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                axes,
                type
            )
        }
    }

    /**
     * Depending on a NestedScrollView sibling makes CoordinatorLayout lay out the child after it
     * and notify the behavior when it changes.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return dependency is NestedScrollView
    }
}
