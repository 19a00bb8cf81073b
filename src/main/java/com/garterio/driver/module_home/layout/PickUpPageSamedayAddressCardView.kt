/*
 * Shows a same-day pickup summary made of an AddressAdapter-backed RecyclerView of address items,
 * an optional total-distance line, and header and footer values. The adapter and its layout
 * manager are set once in init. After that, setUiData can be called again to replace the list and
 * texts, and row clicks reach the listener by index.
 */
package com.garterio.driver.module_home.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.AddressAdapter
import app.driver.DisplayState
import app.driver.PickUpSamedayAddressBinding
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI

class PickUpPageSamedayAddressCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    private val binding = PickUpSamedayAddressBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = AddressAdapter()
    private var listener: PickUpSamedayAddressListener? = null

    interface PickUpSamedayAddressListener {
        fun onItemClick(index: Int)
    }

    init {
        adapter.setClickListener(object : AddressAdapter.ClickListener {
            override fun onItemClick(index: Int) {
                // Clicks that arrive before setListener is called are dropped.
                listener?.onItemClick(index)
            }

            // Per-item actions are accepted and ignored; only plain item clicks reach the
            // listener.
            override fun onActionClick(
                index: Int,
                action: AddressItem.Action,
            ) {
            }
        })
        binding.samedayAddressList.adapter = adapter
        binding.samedayAddressList.layoutManager =
            LinearLayoutManager(binding.samedayAddressList.context)
    }

    fun setListener(listener: PickUpSamedayAddressListener) {
        this.listener = listener
    }

    fun setUiData(cardData: PickUpStaticInfoUI.SamedayAddressData) {
        adapter.submitList(cardData.addressItems)
        binding.totalDistance.apply {
            // A DisplayState.Show fills and shows the distance view; any other state hides it with
            // GONE.
            when(cardData.address){
                is DisplayState.Show -> {
                    visibility = VISIBLE
                    text = cardData.address.displayText
                }
                else -> {
                    binding.totalDistance.visibility = GONE
                }
            }
        }
        binding.deliveriesValue.text = cardData.header
        binding.pickupByValue.text = cardData.footer
    }
}
