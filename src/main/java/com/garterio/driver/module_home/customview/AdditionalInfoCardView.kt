/*
 * Card that shows an order's special-request items, its request text and a price remark cut to one
 * line, with a show-more icon that expands or collapses the remark and the item list together.
 * setUIData fills the card and picks a mode. If there are no items and the remark fits on one
 * line, the icon is hidden and the full-remarks tip may show at once. Otherwise the icon is bound
 * to toggleDescription. The remark's maxLines is the state the toggle reads to tell collapsed from
 * expanded. Each tap is first reported to FragmentLifecycleHooks view tracking and then passed to
 * the optional listener.
 */
package com.garterio.driver.module_home.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.driver.AdditionalInfoViewBinding
import app.driver.FragmentLifecycleHooks
import app.driver.ViewTracking
import app.driver.getDimensionOffset
import app.driver.getScreenWidth
import com.garterio.driver.module_home.R
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.textview.MaterialTextView

@ViewTracking(false)
class AdditionalInfoCardView : CardView {
    /**
     * Callbacks for the card's tips, toggling and remark taps; they reach no one until
     * setAdditionalInfoViewListener is called.
     */
    interface AdditionalInfoViewListener {
        fun onRemarksTipShown()
        fun onRemarksTipClicked()
        fun onExpanded()
        fun onCollapsed()
        fun onInfoCopied(info: String)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflating with this card as the parent attaches the layout directly into the card.
     */
    private val binding = AdditionalInfoViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until a listener is set; every callback uses a safe call, so events raised before
     * then are dropped.
     */
    private var additionalInfoViewListener: AdditionalInfoViewListener? = null

    fun setAdditionalInfoViewListener(listener: AdditionalInfoViewListener) {
        additionalInfoViewListener = listener
    }

    fun setUIData(specReqPriceData: PickUpStaticInfoUI.SpecReqPriceData) {
        val specReqPriceItems = specReqPriceData.specReqPriceItems

        if (specReqPriceItems.isEmpty()) {
            binding.additionalServiceView.visibility = GONE
        } else {
            binding.additionalServiceView.apply {
                visibility = VISIBLE
                setAdditionalServiceData(specReqPriceItems)
            }
        }
        binding.vehicleName.text = specReqPriceData.reqText

        val priceText = specReqPriceData.priceText
        val orderRemarkLayoutView = binding.orderRemark
        val remarkText = orderRemarkLayoutView.remarkText
        with(remarkText) {
            // With an empty price text the layout is hidden and remarkText keeps whatever text and
            // maxLines it had before.
            if (priceText.isEmpty()) {
                binding.remarkLayout.visibility = GONE
            } else {
                binding.remarkLayout.visibility = VISIBLE
                text = priceText
                // Starts collapsed; toggleDescription treats a single line as collapsed and
                // expands on the first tap.
                maxLines = 1
                binding.remarkLayout.setOnClickListener {
                    // Passes the full price string, not the one-line view text, to onInfoCopied.
                    onInfoClick(priceText, it)
                }
            }
        }

        // Example: no items and a remark that fits on one line leave nothing to expand, so the
        // icon is hidden; the tip still shows only when isSelected is true.
        if (specReqPriceItems.isEmpty() && !remarkText.isOverflowing()) {
            binding.showMoreIcon.visibility = GONE
            showFullRemarksTip(specReqPriceData.isSelected)
        } else {
            binding.showMoreIcon.visibility = VISIBLE
            remarkText.bindToggleClick(specReqPriceData)
        }
    }

    /**
     * The receiver is the remark view, which is passed on as the text whose maxLines gets toggled.
     */
    private fun MaterialTextView.bindToggleClick(specReqPriceData: PickUpStaticInfoUI.SpecReqPriceData) {
        binding.showMoreIcon.setOnClickListener {
            onToggleClick(this, specReqPriceData, it)
        }
    }

    /**
     * Measuring with UNSPECIFIED gives the width the text needs unwrapped, which is then compared
     * with the width the row leaves for it.
     */
    private fun MaterialTextView.isOverflowing(): Boolean {
        val screenWidth = getScreenWidth(context)
        val viewMargin = context.getDimensionOffset(R.dimen.home_order_detail_additional_view_margin)
        val remarkIconWidth = context.getDimensionOffset(R.dimen.home_order_detail_remark_icon_size)
        val remarkIconMargin = context.getDimensionOffset(R.dimen.home_order_detail_remark_icon_margin)
        val remarkMargin = context.getDimensionOffset(R.dimen.home_order_detail_remark_margin)
        val cardViewMargin = context.getDimensionOffset(R.dimen.home_order_detail_card_margin)

        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // Example: screen 1080, view margin 16, icon 48, icon margin 8, remark margin 12, card
        // margin 16 leave 1080-32-48-16-12-32 = 940, so text measuring 1000 overflows.
        return measuredWidth > screenWidth - (2 * viewMargin) - remarkIconWidth - (2 * remarkIconMargin) - remarkMargin - (2 * cardViewMargin)
    }

    private fun toggleDescription(remarkText: MaterialTextView, specReqPriceData: PickUpStaticInfoUI.SpecReqPriceData, view: View) {
        when {
            // A positive, finite limit (the one line set in setUIData) counts as collapsed and is
            // expanded; unlimited or non-positive counts as expanded and is collapsed.
            remarkText.maxLines > 0 && remarkText.maxLines != Integer.MAX_VALUE -> {
                showFullRemarksTip(specReqPriceData.isSelected)
                remarkText.maxLines = Integer.MAX_VALUE
            }

            else -> {
                // Collapsing removes the banner and divider line that showFullRemarksTip may have
                // shown.
                hideRemarkViews()
                remarkText.maxLines = 1
            }
        }
        // The tap toggles additionalServiceView too; the icon and the expanded or collapsed
        // callback follow its new state, not the remark's maxLines.
        if (binding.additionalServiceView.toggleExpanded()) {
            binding.showMoreIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    GlobalUtils.getContext(),
                    R.drawable.app_common_ic_show_less
                )
            )
            additionalInfoViewListener?.onExpanded()
        } else {
            binding.showMoreIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    GlobalUtils.getContext(),
                    R.drawable.app_common_ic_show_more
                )
            )
            additionalInfoViewListener?.onCollapsed()
        }
    }

    /**
     * Hides only the banner and line; the remark text's own visibility is left alone.
     */
    private fun hideRemarkViews() {
        binding.apply {
            remarkLine.visibility = GONE
            maskMatchBannerLayout.visibility = GONE
        }
    }

    /**
     * Does nothing when not selected; when selected, each call reports onRemarksTipShown again, so
     * every expansion counts as a new showing.
     */
    private fun showFullRemarksTip(specReqDataSelected: Boolean) {
        val maskMatchBannerLayoutView = binding.maskMatchBannerLayout
        if (specReqDataSelected) {
            binding.maskMatchBanner.tipText.setText(R.string.mask_banner_full_remarks_match_tip)
            maskMatchBannerLayoutView.setOnClickListener { onRemarksTipClick(it) }
            additionalInfoViewListener?.onRemarksTipShown()
            binding.remarkLine.visibility = VISIBLE
            maskMatchBannerLayoutView.visibility = VISIBLE
        }
    }

    private fun onToggleClick(remarkText: MaterialTextView, specReqPriceData: PickUpStaticInfoUI.SpecReqPriceData, view: View) {
        // Report the click for view tracking before handling it
        FragmentLifecycleHooks.trackViewClick(view)
        toggleDescription(remarkText, specReqPriceData, view)
    }

    /**
     * remarkText here is the price string captured in setUIData, not a view.
     */
    private fun onInfoClick(remarkText: String, view: View) {
        FragmentLifecycleHooks.trackViewClick(view)
        additionalInfoViewListener?.onInfoCopied(remarkText)
    }

    /**
     * Tapping the tip banner is reported first to tracking and then passed to the listener.
     */
    private fun onRemarksTipClick(view: View) {
        FragmentLifecycleHooks.trackViewClick(view)
        additionalInfoViewListener?.onRemarksTipClicked()
    }

    companion object
}
