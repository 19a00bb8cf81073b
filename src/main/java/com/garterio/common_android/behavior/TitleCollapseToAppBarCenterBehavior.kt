/*
 * Moves a TextView from its laid-out spot toward a target centered horizontally on an AppBarLayout
 * as the bar moves. The first change records the child's and bar's start coordinates, and the
 * target is recomputed whenever the child's measured size changes. Each update shifts y by the
 * bar's y times a parallax multiplier and moves x along the straight line from start to target,
 * clamping both at the target. When relativeToCollapsedHeightAlpha is set, the title fades instead
 * of moving sideways.
 */
package com.garterio.common_android.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garterio.app_common.R
import com.google.android.material.appbar.AppBarLayout

/**
 * The behavior is used to move a title toward the app bar center as the app bar collapses.
 *
 * [alignAppBarTop] or [alignAppBarBottom] will determine whether the collapsed title should be aligned
 * to the top or bottom of the app bar.
 * [marginTopInAppBar] or [marginBottomInAppBar] will determine the margin top or bottom of the title in app bar.
 */
class TitleCollapseToAppBarCenterBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<TextView>() {
    private val alignAppBarTop: Boolean
    private val alignAppBarBottom: Boolean
    private val marginBottomInAppBar: Int
    private val marginTopInAppBar: Int
    private val collapseParallaxMultiplier: Float
    private val relativeToCollapsedHeight: Boolean
    private val relativeToCollapsedHeightAlpha: Boolean
    private val appBarCollapsedHeight: Int

    /**
     * -1 means not yet captured; updateTargetPositions records a value only while it is negative,
     * so later calls keep the first origin.
     */
    private var startX: Float = -1f
    private var startY: Float = -1f
    private var collapsedY: Float = 0f
    private var collapsedX: Float = 0f

    private var appBarStartX: Float = -1f
    private var appBarStartY: Float = -1f

    /**
     * Measured size that collapsedX and collapsedY were last computed for; the target is
     * recomputed only when this changes.
     */
    private var cachedWidth: Int = 0
    private var cachedHeight: Int = 0

    init {
        // Missing attributes default to false, -1 pixels for the margins and collapsed height, and
        // 1 for the multiplier; the -1 values enter the collapsedY formulas unchanged.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleCollapseToAppBarCenterBehavior, 0, 0)
        alignAppBarTop = array.getBoolean(R.styleable.TitleCollapseToAppBarCenterBehavior_alignAppBarTop, false)
        alignAppBarBottom = array.getBoolean(R.styleable.TitleCollapseToAppBarCenterBehavior_alignAppBarBottom, false)
        marginBottomInAppBar = array.getDimensionPixelSize(R.styleable.TitleCollapseToAppBarCenterBehavior_marginBottomInAppBar, -1)
        marginTopInAppBar = array.getDimensionPixelSize(R.styleable.TitleCollapseToAppBarCenterBehavior_marginTopInAppBar, -1)
        collapseParallaxMultiplier = array.getFloat(R.styleable.TitleCollapseToAppBarCenterBehavior_collapseParallaxMultiplier, 1f)
        relativeToCollapsedHeight = array.getBoolean(R.styleable.TitleCollapseToAppBarCenterBehavior_relativeToCollapsedHeight, false)
        relativeToCollapsedHeightAlpha = array.getBoolean(R.styleable.TitleCollapseToAppBarCenterBehavior_relativeToCollapsedHeightAlpha, false)
        appBarCollapsedHeight = array.getDimensionPixelSize(R.styleable.TitleCollapseToAppBarCenterBehavior_appBarCollapsedHeight, -1)
        array.recycle()
    }

    /**
     * Slope of x per unit of y along the start-to-target line; e.g. start (20, 300) and target
     * (100, 60) give 80 / -240 = -1/3.
     */
    private fun computeScrollRatio(): Float {
        val yScale = collapsedY - startY
        val xScale = collapsedX - startX
        return xScale / yScale
    }

    private fun updateTargetPositions(child: TextView, dependency: View) {
        if (startX < 0) {
            startX = child.x
        }
        if (startY < 0) {
            startY = child.y
        }
        if (appBarStartX < 0) {
            appBarStartX = dependency.x
        }
        if (appBarStartY < 0) {
            appBarStartY = dependency.y
        }
        if (cachedWidth != child.measuredWidth || cachedHeight != child.measuredHeight) {
            cachedWidth = child.measuredWidth
            cachedHeight = child.measuredHeight
            // Centers the title over the bar; e.g. bar x 0, width 1080 and title width 200 give
            // 440, with odd widths halved by integer division.
            collapsedX = appBarStartX + (dependency.measuredWidth / 2) - (cachedWidth / 2)
            // alignAppBarTop takes precedence over alignAppBarBottom; without either, the title is
            // centered vertically in appBarCollapsedHeight or the bar's measured height.
            collapsedY = when {
                alignAppBarTop -> appBarStartY + marginTopInAppBar
                alignAppBarBottom && relativeToCollapsedHeight -> (appBarStartY + appBarCollapsedHeight - child.height) - marginBottomInAppBar
                alignAppBarBottom && relativeToCollapsedHeight.not() -> (appBarStartY + dependency.height - child.height) - marginBottomInAppBar
                else -> {
                    when {
                        relativeToCollapsedHeight -> appBarStartY + (appBarCollapsedHeight / 2) - (cachedHeight / 2)
                        else -> appBarStartY + (dependency.measuredHeight / 2) - (cachedHeight / 2)
                    }
                }
            }
        }
    }

    private fun TextView.updatePosition(child: View): Boolean {
        updateTargetPositions(this, child)
        // The bar's y offset scaled by the multiplier; e.g. bar y -100 and multiplier 0.5 give
        // -50.
        val scrollDeltaY = child.y * collapseParallaxMultiplier
        val scrollRatio = computeScrollRatio()
        // With ratio -1/3 and scrollDeltaY -90, targetX lies 30 pixels right of startX.
        val targetX = startX + (scrollDeltaY * scrollRatio)
        val targetY = startY + scrollDeltaY
        // Stops the title at collapsedY instead of letting it pass the target.
        if (targetY <= collapsedY) {
            y = collapsedY
        } else {
            y = targetY
        }
        // In this mode x is left untouched and alpha reaches 0 once the bar's y equals minus
        // appbar_height.
        if (relativeToCollapsedHeightAlpha) {
            alpha = 1 + child.y / child.context.resources.getDimensionPixelSize(R.dimen.appbar_height)
        } else {
            // If startX already lies at or right of collapsedX, x is set to collapsedX on the
            // first update.
            if (targetX >= collapsedX) {
                x = collapsedX
            } else {
                x = targetX
            }
        }
        return true
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: TextView,
        dependency: View
    ) = dependency.dependsOnAppBar(child)

    /**
     * Returning true from updatePosition tells CoordinatorLayout the child changed.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: TextView,
        dependency: View
    ) = child.updatePosition(dependency)

    private fun View.dependsOnAppBar(child: View) = this is AppBarLayout
}
