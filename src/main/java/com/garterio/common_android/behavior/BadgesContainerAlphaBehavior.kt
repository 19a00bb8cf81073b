/*
 * Ties a ConstraintLayout's position and opacity to an AppBarLayout in the same CoordinatorLayout.
 * On each app bar change, the child is re-placed only if the bar's height differs from the last
 * one seen, then its alpha is recomputed from the bar's y offset.
 */
package com.garterio.common_android.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garterio.app_common.R
import com.google.android.material.appbar.AppBarLayout
import app.driver.dpToPx

class BadgesContainerAlphaBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {
    /**
     * Starts at -1 so the first app bar change always positions the child.
     */
    private var lastAppBarHeight = -1

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ) = dependency.dependsOnAppBar(child)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ) = dependency.updateAlphaFromAppBar(child)

    private fun AppBarLayout.positionBelowAppBar(child: ConstraintLayout) {
        // Sets the child's bottom edge 24dp above the bar's bottom edge; e.g. bar y 0, height 300,
        // child height 40 and 24dp = 60px give y 200.
        child.y = y + height - child.height - 24.dpToPx(child.context)
    }

    private fun View.updateAlphaFromAppBar(child: ConstraintLayout): Boolean {
        if (this is AppBarLayout && height != lastAppBarHeight) {
            lastAppBarHeight = height
            positionBelowAppBar(child)
        }
        // Fades the child out as the app bar scrolls up by its full height
        child.alpha = 1 + y / context.resources.getDimensionPixelSize(R.dimen.appbar_height)
        // With appbar_height 200px and bar y -50, alpha becomes 0.75.
        return true
    }

    private fun View.dependsOnAppBar(child: View) = this is AppBarLayout
}
