/*
 * Renders a pickup card with an optional distance header, one inflated row per address showing a
 * route icon and up to two text lines, an optional masked-address banner and an optional action
 * button. Callers set the listener and call setFullAddressAsPrimary before setUiData, because the
 * flag is read only while rows are bound. Banner and action-button clicks go to ClickTracker
 * before reaching the listener. Row clicks go through a debounced listener and report the row's
 * index.
 */
package com.garterio.driver.module_home.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.driver.NewStationBinding as AddressRowBinding
import app.driver.ClickTrackable as ClickTracked
import app.driver.ClickTracker
import app.driver.DebouncedClickListener
import app.driver.DisplayState
import app.driver.PickUpAddressBinding
import app.driver.actionButton
import com.garterio.app_common.R
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.global.driver.common.entity.AddressInfo

@ClickTracked(enabled = false)
class PickUpPageAddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this card as the parent, so the layout's views become the card's children as
     * soon as it is constructed.
     */
    private val binding: PickUpAddressBinding = PickUpAddressBinding.inflate(LayoutInflater.from(context), this)
    private var listener: PickUpAddressListener? = null
    /**
     * Decides which address field fills each row's upper text line; changing it after setUiData
     * does not rebind existing rows.
     */
    private var fullAddressAsPrimary: Boolean = false

    interface PickUpAddressListener {
        fun onPrimaryClick()
        fun onSecondaryClick()

        fun onItemClick(index: Int)
    }

    fun setFullAddressAsPrimary(fullAddressAsPrimary: Boolean) {
        this.fullAddressAsPrimary = fullAddressAsPrimary
    }

    fun setListener(listener: PickUpAddressListener) {
        this.listener = listener
    }

  /**
   * A DisplayState.Show puts its displayText in the distance view; any other state hides the view
   * with GONE so it takes no space.
   */
  private fun bindHeader(state: DisplayState) {
    when (state) {
      is DisplayState.Show -> {
        binding.orderDistance.visibility = VISIBLE
        binding.orderDistance.text = state.displayText
      }
      else -> binding.orderDistance.visibility = GONE
    }
  }

    /**
     * A tap goes through onPrimaryActionClicked, which tracks the click and then calls
     * onPrimaryClick when a listener is set.
     */
    fun showActionButton() {
        binding.roadRestrictionBinding.actionButton.visibility = View.VISIBLE
        binding.roadRestrictionBinding.actionButton.setOnClickListener(::onPrimaryActionClicked)
    }

    fun hideActionButton() {
        binding.roadRestrictionBinding.actionButton.visibility = View.GONE
    }

    private fun onPrimaryActionClicked(view: View){
        ClickTracker.trackClick(view)
        onPrimaryButtonClicked(view)
    }

    private fun onPrimaryButtonClicked(view: View){
        listener?.onPrimaryClick()
    }

    /**
     * Click handler of the masked-address banner: it tracks the click, then reports
     * onSecondaryClick.
     */
    private fun onActionButtonClicked(view: View){
        ClickTracker.trackClick(view)
        onSecondaryButtonClicked(view)
    }

    private fun onSecondaryButtonClicked(view: View){
        listener?.onSecondaryClick()
    }

    /**
     * Each entry of addressInfos becomes one row appended to addressList in list order.
     */
    fun setUiData(cardData: PickUpStaticInfoUI.AddressCardData) {
        bindHeader(cardData.primaryAddress)
        cardData.addressInfos.forEachIndexed { index, info ->
            val rowBinding = AddressRowBinding.inflate(LayoutInflater.from(context), null, false)

            bindStationIcon(
                binding = rowBinding,
                index = index,
                totalCount = cardData.addressInfos.size
            )

            // The row index is stored as the view tag and read back in the callback, so the third
            // address reports 2.
            rowBinding.getRootView().apply {
                tag = index
                setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(clickedView: View) {
                        listener?.onItemClick(clickedView.tag as Int)
                    }
                })
            }

            bindAddressText(
                binding = rowBinding,
                info = info
            )

            binding.addressList.addView(rowBinding.getRootView())
        }

        // The banner always gets the click handler, but it is shown only when isPrimary is true.
        binding.maskAddressBanner.setOnClickListener(::onActionButtonClicked)
        if(cardData.isPrimary) {
            binding.maskAddressBanner.visibility = VISIBLE
        }
        else
            binding.maskAddressBanner.visibility = GONE
    }

    private fun bindStationIcon(
        binding: AddressRowBinding,
        index: Int,
        totalCount: Int,
    ) {
        // With three addresses, index 0 gets the pickup outline, 1 the midstop outline and 2 the
        // pin. With two, index 1 gets the pin because 1 until 1 is empty. A single address takes
        // only the pickup branch.
        when (index) {
            0 -> {
                val drawable = ContextCompat.getDrawable(context, R.drawable.maps_pickup_outline_thick)
                if (drawable != null) {
                    drawable.setTint(ContextCompat.getColor(context, R.color.color_main))
                    binding.pointIcon.setImageDrawable(drawable)
                }

                // INVISIBLE hides the line above the first stop but still reserves its space,
                // unlike GONE.
                binding.topDivider.visibility = INVISIBLE
                binding.bottomDivider.visibility = VISIBLE
            }

            in 1 until totalCount -1 -> {
                binding.pointIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.maps_midstop_outline_thick)
                )
                binding.topDivider.visibility = VISIBLE
                binding.bottomDivider.visibility = VISIBLE
            }

            else -> {
                val drawable = ContextCompat.getDrawable(context, R.drawable.maps_pin_fill_thick)
                if (drawable != null) {
                    drawable.setTint(ContextCompat.getColor(context, R.color.color_main))
                    binding.pointIcon.setImageDrawable(drawable)
                }

                binding.topDivider.visibility = VISIBLE
                binding.bottomDivider.visibility = INVISIBLE
            }
        }
    }

    private fun bindAddressText(
        binding: AddressRowBinding,
        info: AddressInfo,
    ) {
        // With the flag false, districtWithAddressFallback goes to addressText and fullAddress to
        // nameText; with it true the two swap.
        val primary = if (fullAddressAsPrimary) info.fullAddress else info.districtWithAddressFallback
        val secondary = if (fullAddressAsPrimary) info.districtWithAddressFallback else info.fullAddress

        // A blank line is dropped and the other one moves up to the primary slot.
        val (primaryText, secondaryText) = when {
            // Example: a whitespace-only fullAddress with the flag false puts the district text in
            // addressText and hides nameText, since isBlank treats whitespace as blank.
            primary.isBlank() && secondary.isBlank() -> null to null
            primary.isBlank() -> secondary to null
            secondary.isBlank() -> primary to null
            else -> primary to secondary
        }

        primaryText?.let {
            binding.addressText.visibility = VISIBLE
            binding.addressText.text = it
        } ?: run {
            binding.addressText.visibility = GONE
        }

        secondaryText?.let {
            binding.nameText.visibility = VISIBLE
            binding.nameText.text = it
        } ?: run {
            binding.nameText.visibility = GONE
        }
    }
}
