/*
 * Shows a quote and its author next to an icon, and shrinks the icon when the view is too short to
 * hold both. While the view is attached, every global layout pass calls adjustLayout. That call
 * measures the view, scales the icon and sets the divider's height. Once the icon has been shrunk,
 * a later adjustLayout(true) call can also make the divider taller.
 */
package com.garterio.driver.module_home.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.driver.QuoteLayoutBinding
import app.driver.StringTriple
import app.driver.DensityUtils.dpToPx
import com.garterio.driver.module_home.R

open class DriverQuotationLayout : ConstraintLayout {

    private lateinit var binding: QuoteLayoutBinding
    private lateinit var context: Context

    /**
     * Space in dp kept free below the quote and the icon when checking whether they fit.
     */
    private val collapsedHeightDp: Int = 68
    /**
     * Divider height in dp: 20 at first, then 40 once an adjustLayout(true) call follows a shrink.
     */
    private var contentHeightDp: Int = 20
    /**
     * Once set, it stays true for the life of the view, so a later adjustLayout(true) still grows
     * the divider even if the icon fits by then.
     */
    private var heightAdjusted: Boolean = false

    // Runs on every global layout pass while attached, passing false so the divider only grows
    // when a caller asks for it.
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustLayout(false)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.context = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view, so the binding's children are laid out inside
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_driver_quotation, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added only while attached and removed on detach, so the view tree never
        // keeps calling a detached view.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    fun setData(stringTriple: StringTriple?) {
        binding.quoteContent.text = stringTriple?.first
        binding.quoteName.text = stringTriple?.second
    }

    // Shrinks the icon when the quote and the icon don't fit into the layout's height
    fun adjustLayout(shouldAdjust: Boolean) {
        val collapsedHeightPx = dpToPx(collapsedHeightDp, context)

        // The height check skips the icon until it has been measured, which also keeps
        // applyCalculatedSize from dividing by zero. For example, with a height of 400 px, a quote
        // of 200, an icon of 150 and 136 px of collapsed space, 400-200-150-136 = -86, so the icon
        // becomes 64 px. On the next pass the sum is zero, so nothing changes as long as the quote
        // keeps its height.
        if (binding.manIcon.height > 0 && height - binding.quoteLayout.height - binding.manIcon.height - collapsedHeightPx < 0) {
            heightAdjusted = true
            val avImageHeightPx = height - binding.quoteLayout.height - collapsedHeightPx
            applyCalculatedSize(avImageHeightPx)
        }

        if (heightAdjusted && shouldAdjust) {
            contentHeightDp = 40
            updateHeight()
        }
    }

    private fun updateHeight() {
        val dividerLayoutParams: ViewGroup.LayoutParams = binding.viewDivider.layoutParams
        dividerLayoutParams.height = dpToPx(contentHeightDp, context)
        binding.viewDivider.layoutParams = dividerLayoutParams
    }

    private fun applyCalculatedSize(avImageHeightPx: Int) {
        val currentWidth = binding.manIcon.width
        // Keeps the icon's aspect ratio: a 150x150 icon scaled to 64 px tall becomes 64 px wide.
        val scale = avImageHeightPx.toFloat() / binding.manIcon.height
        val newWidth: Int = (currentWidth * scale).toInt()
        val newHeight: Int = avImageHeightPx
        // Applies whatever divider height is current, which is 20 dp unless an earlier
        // adjustLayout(true) raised it to 40.
        updateHeight()
        val avPhotoLayoutParams: ViewGroup.LayoutParams = binding.manIcon.layoutParams
        avPhotoLayoutParams.width = newWidth
        avPhotoLayoutParams.height = newHeight
        binding.manIcon.layoutParams = avPhotoLayoutParams
    }
}
