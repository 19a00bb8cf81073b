/*
 * Fades a FlexboxLayout as the AppBarLayout it depends on in a CoordinatorLayout moves, and keeps
 * the FlexboxLayout placed near the app bar's bottom. On each app bar change, the container is
 * repositioned only if the app bar height differs from the last one seen. Its alpha is then
 * recomputed from the app bar's y.
 */
package com.garterio.driver.module_home.mvp.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garterio.app_common.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import app.driver.dpToPx

internal class BadgesContainerAlphaBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Starts at -1, which no measured height equals, so the first change always positions the
     * container.
     */
    private var lastAppBarHeight: Int = -1

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return isAppBarDependency(parent, child as FlexboxLayout, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return updateAlphaFromAppBar(parent, child as FlexboxLayout, dependency)
    }

    private fun positionAboveAppBar(container: FlexboxLayout, appBar: AppBarLayout) {
        val appBarHeight = appBar.height
        val appBarTop = appBar.y
        val containerHeight = container.height

        // Puts the container's bottom at the 24.dpToPx value above the app bar's bottom edge. E.g.
        // top 0, height 600, container 100 and a value of 72 give y 428.
        val desiredY = appBarTop + appBarHeight - containerHeight - 24.dpToPx(container.context)

        container.y = desiredY
    }

    fun updateAlphaFromAppBar(parent: CoordinatorLayout, child: FlexboxLayout, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            val appBarHeight = dependency.height
            if (appBarHeight != lastAppBarHeight) {
                lastAppBarHeight = appBarHeight
                positionAboveAppBar(child, dependency)
            }
        }

        val totalScrollRange = dependency.context.resources.getDimensionPixelSize(R.dimen.appbar_height)
        val alpha = 1 + (dependency.y / totalScrollRange)
        child.alpha = alpha
        return true
    }


    fun isAppBarDependency(
        parent: CoordinatorLayout, child: FlexboxLayout, dependency: View
    ) = dependency is AppBarLayout

}
