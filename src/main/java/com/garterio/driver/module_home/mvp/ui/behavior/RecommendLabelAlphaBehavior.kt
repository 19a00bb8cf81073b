/*
 * Fades a ConstraintLayout as the AppBarLayout it depends on in a CoordinatorLayout moves, without
 * moving the layout itself.
 */
package com.garterio.driver.module_home.mvp.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garterio.app_common.R
import com.google.android.material.appbar.AppBarLayout

class RecommendLabelAlphaBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return isAppBarDependency(parent, child as ConstraintLayout, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return updateAlphaFromAppBar(parent, child as ConstraintLayout, dependency)
    }

    fun updateAlphaFromAppBar(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        val totalScrollRange = dependency.context.resources.getDimensionPixelSize(R.dimen.appbar_height)
        // y is a Float, so this divides in floating point. At y 0 the alpha is 1, and at y equal
        // to minus half the appbar_height dimension it is 0.5, so the label fades as the app bar
        // moves up.
        val alpha = 1 + (dependency.y / totalScrollRange)
        child.alpha = alpha
        return true
    }

    fun isAppBarDependency(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ) = dependency is AppBarLayout
}
