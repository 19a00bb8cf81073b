/*
 * Lays out a top bar with a start button section, a middle title section and an end button
 * section, all inflated from the binding and filled once from XML attributes. On each layout pass
 * the bar compares the side and title widths with those cached from the last pass. When one
 * differs, it anchors the title either between the two sides or across the whole bar, then posts
 * another layout so the change applies.
 */
package com.components.topAppBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.CommonTopAppBarBinding
import app.driver.DensityUtils
import com.components.R

class CommonTopAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: CommonTopAppBarBinding =
        CommonTopAppBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The title's constraints point at this view's id, so a view without one gets a generated
        // id.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        setBackgroundResource(R.color.white)
        // Parse custom attributes
        context.obtainStyledAttributes(attrs, R.styleable.CommonTopAppBar, defStyle, 0).apply {
            var start = getResourceId(R.styleable.CommonTopAppBar_topAppBarStartTextButton,-1)
            if (start != -1) {
                binding.startSection.setTextButton(context.getString(start))
            }
            start = getResourceId(R.styleable.CommonTopAppBar_topAppBarStartIconButton,-1)
            if (start != -1) {
                binding.startSection.setIconButton(ContextCompat.getDrawable(context,start))
            }
            var end = getResourceId(R.styleable.CommonTopAppBar_topAppBarEndTextButton,-1)
            if (end != -1) {
                binding.endSection.setTextButton(context.getString(end))
            }
            end = getResourceId(R.styleable.CommonTopAppBar_topAppBarEndIconButton,-1)
            if (end != -1) {
                binding.endSection.setIconButton(ContextCompat.getDrawable(context,end))
            }
            val middle = getResourceId(R.styleable.CommonTopAppBar_topAppBarTitle,-1)
            if (middle != -1) {
                binding.middleSection.setTitle(context.getString(middle))
            }
            recycle()
        }
    }
    /**
     * Widths seen on the last pass; starting at 0 means a first pass where every width is still 0
     * changes nothing.
     */
    private var start = 0
    private var end = 0
    private var middle = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val currentStart = binding.startSection.occupiedWidth
        val currentEnd = binding.endSection.occupiedWidth
        val currentMiddle = binding.middleSection.measuredWidth

        // Rewiring only on a change stops the posted requestLayout from repeating once the widths
        // settle.
        if (currentStart != start || currentEnd != end || currentMiddle != middle) {
            start = currentStart
            end = currentEnd
            middle = currentMiddle
            updateLayoutParams()
        }
    }

    private fun updateLayoutParams() {
        val layoutParams = binding.middleSection.layoutParams as ConstraintLayout.LayoutParams
        // When the title would overlap a side, it sits between the sections with 8 dp gaps;
        // otherwise it spans the bar with the shared margin. Each branch sets the opposite anchor
        // to -1 (unset) so two anchors for one side never apply together.
        if (canCenterMiddle()) {
            layoutParams.startToStart = -1
            layoutParams.startToEnd = binding.startSection.id
            layoutParams.marginStart = (DensityUtils.dpToPx( 8,context))

            layoutParams.endToEnd = -1
            layoutParams.endToStart = binding.endSection.id
            layoutParams.marginEnd = (DensityUtils.dpToPx(8,context))
        } else {
            layoutParams.startToEnd = -1
            layoutParams.startToStart = this@CommonTopAppBar.id
            layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.common_top_app_bar_margin_horizontal)

            layoutParams.endToStart = -1
            layoutParams.endToEnd = this@CommonTopAppBar.id
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.common_top_app_bar_margin_horizontal)        }
        binding.middleSection.layoutParams = layoutParams

        // Posted so a new measure and layout pass runs after the current one and picks up the
        // changed parameters.
        post { requestLayout() }
    }

    private fun canCenterMiddle(): Boolean {
        // Measures the title against the screen width less 32 dp and reports whether half of it
        // exceeds half that width less a side's occupied width. Example: available 1000 px, start
        // 100 px, title 820 px gives 410 > 400, so true.
        val availableWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(32, context)
        val middleChild = binding.middleSection
        middleChild.measure(
            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val centerMode = middleChild.measuredWidth / 2 > availableWidth / 2 - binding.startSection.occupiedWidth
        return if (centerMode)
            centerMode
        else
            middleChild.measuredWidth / 2 > availableWidth / 2 - binding.endSection.occupiedWidth
    }

    /**
     * Exposed so callers can set text, icons and click handlers after construction.
     */
    val startSection: TopAppBarStartButtonView = binding.startSection

    val endSection: TopAppBarEndButtonView = binding.endSection

    val middleSection: TopAppBarMiddleView = binding.middleSection

    companion object

}
