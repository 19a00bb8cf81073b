/*
 * Shows a remove-filter button beside a banner. A click on the button is reported to
 * FragmentLifecycleHooks and then passed to the registered listener. Every banner call is
 * forwarded unchanged to the banner view held in the binding.
 */
package com.garterio.driver.module_home.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.driver.FilterNoOrderBinding
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking

@FragmentTracking(enabled = false)
class FilterAndNoOrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers before the init block, so the binding exists by the time
     * setupClickListener uses it.
     */
    private val binding: FilterNoOrderBinding =
        FilterNoOrderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until a listener is set, and clicks before then only reach the reporting hook.
     */
    private var removeFilterListener: OnRemoveFilterListener? = null

    interface OnRemoveFilterListener {
        fun onRemoveFilter()
    }

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.removeFilterButton.setOnClickListener { view ->
            // reports the click before handling it
            FragmentLifecycleHooks.onViewClicked(view)
            removeFilterListener?.onRemoveFilter()
        }
    }

    /**
     * Replaces any earlier listener, because only one can be held at a time.
     */
    fun setOnRemoveFilterListener(listener: OnRemoveFilterListener) {
        this.removeFilterListener = listener
    }

    /**
     * The listener goes straight to the banner view, and passing null is allowed.
     */
    fun setOnBannerClickListener(listener: BannerLayoutContract.BannerClickListener?) {
        binding.banner.setOnBannerClickListener(listener)
    }

    fun showBanner(button: BannerLayoutContract.BannerInfo) {
        binding.banner.showBanner(button)
    }

    fun hideBanner() {
        binding.banner.hideBanner()
    }
}
