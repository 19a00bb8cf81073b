/*
 * A ConstraintLayout that shows a currency label and a row of remote icons, one per
 * special-request price item of a PriceSource. setUIData first removes every icon left in the
 * flexbox, then writes the label, then either hides the flexbox or sets it to a single wrapping
 * row and adds one Glide-loaded image per item. Because the flexbox is cleared at the start of
 * each call, calling setUIData again rebuilds the icons instead of adding to them.
 */
package com.garterio.app_common.customview.additionalservices

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import app.driver.AdditionalServicesBinding
import app.driver.PriceSource
import app.driver.dpToPx

class OrderHallAdditionalServicesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AdditionalServicesBinding
        .inflate(LayoutInflater.from(context), this)

    fun setUIData(priceSource: PriceSource) {
        // Runs even when specReqPriceItems is null, so a null list leaves the flexbox empty but
        // keeps whatever visibility an earlier call set.
        cleanSubViews()
        // If vehicleStdPriceItems has at least one entry, a code "USD" with symbol "$" gives
        // "USD:$". A null or empty list gives just "USD". A null code gives an empty label.
        val currencyLabel =
            if (priceSource.vehicleStdPriceItems?.isNotEmpty() == true)
                "${priceSource.currencyCode}:${priceSource.currencySymbol}"
            else
                priceSource.currencyCode.orEmpty()
        binding.vehicleName.text = currencyLabel

        priceSource.specReqPriceItems?.let { items ->
            if (items.isEmpty()) {
                binding.flexbox.visibility = GONE
                // A non-local return from the inline let that exits setUIData, so no flexbox
                // settings are applied.
                return
            }
            binding.flexbox.visibility = VISIBLE
            // 最多显示一行， 如果在其他界面复用，根据需要进行适配
            binding.flexbox.maxLine = 1
            binding.flexbox.flexWrap = FlexWrap.WRAP
            binding.flexbox.flexDirection = FlexDirection.ROW
            addSpecReqIcons(items)
        }
    }

    private fun addSpecReqIcons(items: List<OrderInfo.SpecReqPriceItem>) {
        items.forEach { item ->
            val iconView = createIconView(item.imageUrl)
            binding.flexbox.addView(iconView)
        }
    }

    /**
     * Builds a 24dp square icon with 4dp top and bottom margins, centred vertically.
     */
    private fun createIconView(imageUrl: String): AppCompatImageView {
        val iconSize = 24.dpToPx(context)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
            marginEnd = 8.dpToPx(context)
            setMargins(0, 4.dpToPx(context), 0, 4.dpToPx(context))
            gravity = Gravity.CENTER_VERTICAL
        }

        return AppCompatImageView(context).apply {
            this.layoutParams = layoutParams
            id = View.generateViewId()
        }.also {
            // Glide loads asynchronously and is tied to the view's context. The same placeholder
            // shows while loading and on failure, so a bad URL still leaves an icon in its slot.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.app_common_ic_additional_services_placeholder)
                .error(R.drawable.app_common_ic_additional_services_placeholder)
                .into(it)
        }
    }

    private fun cleanSubViews() {
        binding.flexbox.removeAllViews()
    }
}
