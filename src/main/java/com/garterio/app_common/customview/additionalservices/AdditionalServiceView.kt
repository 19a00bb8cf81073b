/*
 * Shows a list of order service items in two forms: a single row of icons in the flexbox for the
 * collapsed state, and a vertical list of icon-plus-name rows in detailContainer for the expanded
 * state. setAdditionalServiceData clears both containers and rebuilds them from the items.
 * toggleExpanded switches between the two forms with animations. The flexbox fades through a
 * ViewPropertyAnimator, while detailContainer changes height through ExpandAnimation or
 * CollapseAnimation. Every duration is derived from detailContainer's measured height, so it
 * scales with the amount of content.
 */
package com.garterio.app_common.customview.additionalservices

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.AdditionalServiceViewBinding
import app.driver.dpToPx
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.material.textview.MaterialTextView

class AdditionalServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent; every method reaches the child views through it.
     */
    private val binding = AdditionalServiceViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts false and is flipped only by toggleExpanded; rebuilding the items with
     * setAdditionalServiceData keeps the current value.
     */
    private var expanded = false

    /**
     * Start and end state for one flexbox fade. Alpha runs from startAlpha to endAlpha over
     * duration milliseconds; the flexbox takes startVisibility at once and endVisibility when the
     * fade ends.
     */
    data class FlexBoxSetting(
        val duration: Long,
        val startVisibility: Int,
        val endVisibility: Int,
        val startAlpha: Float,
        val endAlpha: Float
    )

    /**
     * Clearing before adding lets this be called repeatedly without duplicating items; an empty
     * list leaves both containers empty.
     */
    fun setAdditionalServiceData(specReqPriceItems: List<OrderInfo.SpecReqPriceItem>) {
        val additionalServiceView = binding.additionalServiceView
        // 移除之前加入的ImageView
        removeIconViews(additionalServiceView)
        // 移除既有的detailContainer中的項目
        binding.detailContainer.removeAllViews()
        // 移除既有的flexbox中的項目
        binding.flexbox.removeAllViews()
        // 添加additionalService到detailContainer和flexbox
        addServiceItems(specReqPriceItems)
    }

    /** Whether the service rows are shown expanded (the last [toggleExpanded] left them so). */
    fun isExpanded(): Boolean = expanded

    /**
     * Returns the new state. Both branches compute the flexbox duration before animateExpand
     * remeasures detailContainer, so it comes from the previous measurement and is 0 if the
     * container was never measured.
     */
    fun toggleExpanded(): Boolean {
        expanded = !expanded
        if (expanded) {
            val duration = calcDuration(1)
            // Expanding fades the icon row out and leaves it GONE, while detailContainer grows to
            // show the full rows.
            animateFlexBox(FlexBoxSetting(duration, View.VISIBLE, View.GONE, 1f, 0f))
            animateExpand()
        } else {
            val duration = calcDuration(1)
            // Collapsing starts the icon row GONE at alpha 0 and makes it VISIBLE only when the
            // fade to 1 ends, while detailContainer shrinks away.
            animateFlexBox(FlexBoxSetting(duration, View.GONE, View.VISIBLE, 0f, 1f))
            animateCollapse()
        }
        return expanded
    }

    /**
     * 遍歷additionalService列表,為detailContainer創建一個container,內含ImageView+Text,
     * 另外也給flexbox一個ImageView
     */
    private fun addServiceItems(specReqPriceItems: List<OrderInfo.SpecReqPriceItem>) {
        specReqPriceItems.forEach { item ->
            val imageView = createIconView(item.imageUrl)
            // Each item gets two separate icon views, because a View can have only one parent: one
            // inside this row and one for the flexbox.
            val serviceContainer = createServiceRow(item.name, item.imageUrl)
            binding.detailContainer.addView(serviceContainer)
            binding.flexbox.addView(imageView)
        }
    }

    /**
     * Builds a 24dp square icon with 4dp vertical margins. Glide loads the URL asynchronously and
     * shows the placeholder while loading and also when loading fails.
     */
    private fun createIconView(imageUrl: String): AppCompatImageView {
        return AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                24.dpToPx(context), 24.dpToPx(context)
            ).apply {
                marginEnd = 8.dpToPx(context)
                setMargins(0, 4.dpToPx(context), 0, 4.dpToPx(context))
                gravity = Gravity.CENTER_VERTICAL
            }
            id = View.generateViewId()
            Glide.with(context)
                .load(imageUrl) // 使用圖標URL
                .placeholder(R.drawable.app_common_ic_additional_services_placeholder)
                .error(R.drawable.app_common_ic_additional_services_placeholder)
                .into(this)
        }
    }

    private fun createServiceRow(
        name: String,
        iconUrl: String
    ): LinearLayout {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(createIconView(iconUrl))
            addView(createNameText(name))
        }
    }

    private fun createNameText(name: String): MaterialTextView {
        return MaterialTextView(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 2.dpToPx(context)
                gravity = Gravity.CENTER_VERTICAL
            }
            text = name
            textSize = 16f // 設置文字大小為16sp
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_700))
        }
    }

    /**
     * maxLine and flexWrap are set on every call, so the icons stay on a single line; icons that
     * do not fit on the first line are not shown.
     */
    private fun animateFlexBox(setting: FlexBoxSetting) {
        val flexbox = binding.flexbox
        // 通用動畫效果
        flexbox.apply {
            alpha = setting.startAlpha // 開始動畫時的透明度
            visibility = setting.startVisibility // 開始動畫時的可見性

            maxLine = 1  // 確保FlexBox的行數是1，防止換行
            flexWrap = FlexWrap.WRAP  // 設為WRAP，搭配maxLine只保留一行
            flexDirection = FlexDirection.ROW // 確保是水平方向而不是垂直方向

            animate().alpha(setting.endAlpha) // 結束動畫時的透明度
                .setDuration(setting.duration)
                .setListener(object : AnimatorListenerAdapter() {
                    // Visibility changes only after the fade, so a fade-out stays on screen until
                    // alpha reaches the end value.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.flexbox.visibility = setting.endVisibility // 結束動畫時的可見性
                    }
                })
        }
    }

    /**
     * 這個動畫只顯示可height,不會顯示別的,所以只顯示文字,不用設置flexbox為GONE
     */
    private fun animateExpand() {
        val container = binding.detailContainer
        // Measures with the parent's exact width and an unbounded height to get the full height of
        // all rows before any of it is shown.
        container.measure(
            View.MeasureSpec.makeMeasureSpec((container.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val targetHeight = container.measuredHeight

        // Height starts at 1 px rather than 0, matching ExpandAnimation, which also never sets 0
        // while growing.
        container.layoutParams.height = 1
        container.visibility = View.VISIBLE

        val animation = ExpandAnimation(container, targetHeight).apply {
            // Example: a measured height of 300 px at density 2 gives calcDuration(2) = 300 * 2 /
            // 2 = 300 ms.
            duration = calcDuration(2)
        }
        container.startAnimation(animation)
    }

    private fun animateCollapse() {
        val container = binding.detailContainer
        // A container that was never measured, such as one collapsed before any expand, is hidden
        // at once without animating.
        if (container.measuredHeight == 0) {
            container.visibility = View.GONE
        } else {
            // The height measured by the last animateExpand is the starting point of the shrink.
            val targetHeight = container.measuredHeight
            val animation = CollapseAnimation(container, targetHeight).apply {
                duration = calcDuration(2)
            }
            container.startAnimation(animation)
        }
    }

    /**
     * Converts detailContainer's measured height from px to dp and multiplies it by dp to get
     * milliseconds. For example, 300 px at density 2 with dp 1 gives 150 ms. The Int product is
     * divided as a Float and truncated by toLong.
     */
    private fun calcDuration(dp: Int): Long {
        val container = binding.detailContainer
        return (container.measuredHeight * dp / container.context.resources.displayMetrics.density).toLong()
    }

    /**
     * 移除所有 [AppCompatImageView] 從 [ConstraintLayout] 中。
     * 從最後一個 View 開始往前，檢查是否為 [AppCompatImageView]，如果是則移除。
     * 僅當此ViewGroup為可見時才會進行刪除
     * @param rootLayout 要從中移除 [AppCompatImageView] 的 [ConstraintLayout]。
     */
    private fun removeIconViews(rootLayout: ConstraintLayout) {
        if (rootLayout.visibility == View.VISIBLE) {
            // Walks the children from the end, so removing one does not shift the indices still to
            // be visited.
            for (i in rootLayout.childCount - 1 downTo 0) {
                val view = rootLayout.getChildAt(i)
                if (view is AppCompatImageView) {
                    rootLayout.removeView(view)
                }
            }
        }
    }

}
