/*
 * Moves a TextView title as the AppBarLayout it depends on in a CoordinatorLayout scrolls, sliding
 * it from its laid-out position toward a target y and a horizontally centered x. Nothing happens
 * until the title is measured and setTargetScrollHeight has been called. The first such change
 * records the start y, picks the target y from the styled attributes and derives a ratio that
 * turns app bar movement into title movement. Later changes apply that ratio and clamp at the
 * target.
 */
package com.garterio.driver.module_home.mvp.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garterio.driver.module_home.R
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale
import android.text.TextUtils
import app.driver.getDimensionOffset
import app.driver.getScreenWidth

internal class TitleCollapseToAppBarCenterBehavior : CoordinatorLayout.Behavior<View> {

    @JvmField
    val context: Context
    private val appBarHeight: Int
    private val horizontalMargin: Int

    /**
     * These three are filled during initialization and must all be non-null before
     * applyTitleOffset runs, since it unwraps them with !!.
     */
    private var scrollRatio: Float? = null
    private var initialY: Float? = null
    private var targetY: Float? = null
    private var targetScrollHeight: Int? = null
    private val alignAppBarTop: Boolean
    private val alignAppBarBottom: Boolean
    private val marginBottomInAppBar: Int
    private val marginTopInAppBar: Int
    private var measuredTitleHeight = 0
    private val relativeToCollapsedHeight: Boolean

    constructor(context: Context, attrs: AttributeSet) : super() {
        this.context = context
        appBarHeight = getDimensionOffset(context, R.dimen.appbar_height)
        horizontalMargin =
            getDimensionOffset(context, R.dimen.home_order_detail_title_and_distance_horizontal_margin)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TitleCollapseToAppBarCenterBehavior, 0, 0
        )
        alignAppBarTop = typedArray.getBoolean(R.styleable
            .TitleCollapseToAppBarCenterBehavior_alignAppBarTop, false)
        alignAppBarBottom = typedArray.getBoolean(R.styleable
            .TitleCollapseToAppBarCenterBehavior_alignAppBarBottom, false)
        marginBottomInAppBar = typedArray.getDimensionPixelSize(R.styleable
            .TitleCollapseToAppBarCenterBehavior_marginBottomInAppBar, -1)
        marginTopInAppBar = typedArray.getDimensionPixelSize(R.styleable
            .TitleCollapseToAppBarCenterBehavior_marginTopInAppBar, -1)
        relativeToCollapsedHeight = typedArray.getBoolean(R.styleable
            .TitleCollapseToAppBarCenterBehavior_relativeToCollapsedHeight, false)
        typedArray.recycle()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return isAppBarDependency(parent, child as TextView, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return updateTitlePosition(parent, child as TextView, dependency)
    }

    fun setTargetScrollHeight(height: Int) {
        targetScrollHeight = height
    }

    fun updateTitlePosition(
        parent: CoordinatorLayout,
        child: TextView,
        dependency: View
    ): Boolean {
        // Returns false, reporting no change, while the title is unmeasured or no target scroll
        // height has been given.
        if (child.measuredWidth == 0 || targetScrollHeight == null) {
            return false
        }

        if (!isInitialized()) {
            initializeScrollMetrics(child, dependency)
        }

        // In RTL, the start x puts the title's right edge horizontalMargin from the screen's right
        // edge; endX centers the title within the app bar's width.
        applyTitleOffset(
            dependency = dependency,
            title = child,
            startX = if (context.isRtl) {
                (getScreenWidth(context) - (child.measuredWidth + horizontalMargin)).toFloat()
            } else {
                horizontalMargin.toFloat()
            },
            endX = dependency.measuredWidth / 2f - child.measuredWidth / 2
        )
        return true
    }

    private fun initializeScrollMetrics(title: TextView, dependency: View) {
        if (initialY == null) {
            initialY = title.y
        }

        if (targetY == null && title.measuredHeight > 0) {
            measuredTitleHeight = title.measuredHeight
            // alignAppBarTop takes precedence over alignAppBarBottom. relativeToCollapsedHeight
            // makes the bottom or center target use the appbar_height dimension instead of the app
            // bar's current height.
            targetY = when {
                alignAppBarTop -> marginTopInAppBar.toFloat()
                alignAppBarBottom && relativeToCollapsedHeight ->
                    (appBarHeight - title.height - marginBottomInAppBar).toFloat()
                alignAppBarBottom && !relativeToCollapsedHeight ->
                    (dependency.height - title.height - marginBottomInAppBar).toFloat()
                relativeToCollapsedHeight ->
                    appBarHeight / 2f - measuredTitleHeight / 2
                else -> dependency.measuredHeight / 2f - measuredTitleHeight / 2
            }
        }

        val scrollHeightValue = targetScrollHeight
        val initialValue = initialY
        val targetValue = targetY

        if (scrollHeightValue != null && initialValue != null && targetValue != null) {
            // Computed once, with the targetScrollHeight present at that moment. Example: initialY
            // 300, targetY 100, targetScrollHeight 600 and appBarHeight 200 give (300 - 100) /
            // (600 - 200) = 0.5.
            scrollRatio = (initialValue - targetValue) / (scrollHeightValue - appBarHeight)
        }
    }

    private fun isInitialized(): Boolean {
        return initialY != null && targetY != null && scrollRatio != null
    }

    private fun applyTitleOffset(
        dependency: View,
        title: TextView,
        startX: Float,
        endX: Float
    ) {
        val startY = initialY!!
        val endY = targetY!!
        val ratio = scrollRatio!!

        // With ratio 0.5 and start y 300, an app bar y of -200 gives offset -100 and title y 200.
        // At -400 the title reaches 100, and further scrolling is clamped there.
        val offset = dependency.y * ratio
        // The arguments make computeRatio return (endX - startX) / (endY - startY), so x reaches
        // endX when y reaches endY. E.g. x from 48 to 300 over y from 300 to 100 gives -1.26, and
        // offset -100 moves x to 174.
        val mappedX = startX + computeRatio(endX, endY, startX, startY) * offset
        val newY = startY + offset
        title.y = if (newY > endY) {
            newY
        } else {
            endY
        }

        // In RTL, x is kept at or above endX; otherwise it is kept at or below endX.
        if (context.isRtl) {
            title.x = if (mappedX > endX) {
                mappedX
            } else {
                endX
            }
        } else {
            title.x = if (mappedX < endX) {
                mappedX
            } else {
                endX
            }
        }
    }

    /**
     * Reads the default locale rather than the context's configuration; 1 is the value of
     * View.LAYOUT_DIRECTION_RTL.
     */
    private val Context.isRtl: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1

    // Horizontal distance to travel per unit of vertical distance.
    private fun computeRatio(currentX: Float, endX: Float, baseX: Float, endY: Float): Float {
        // When start and end y are equal the ratio is 0, so the title keeps its start x.
        val denominator = endX - endY
        return if (denominator != 0f) {
            (currentX - baseX) / denominator
        } else {
            0f
        }
    }

    fun isAppBarDependency(
        parent: CoordinatorLayout,
        child: TextView,
        dependency: View
    ) = dependency is AppBarLayout

}
