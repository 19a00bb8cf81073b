/*
 * Custom layout that shows a title and address text, plus an optional contact row whose form
 * depends on the config's tag, url and enabled values. A tap on the expand button notifies the
 * listener and then switches the title and details between clamped and unlimited line counts.
 */
package com.garterio.driver.module_record.proof.pod.photo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.FragmentLifecycleHooks
import app.driver.PodActionConfig
import app.driver.PodAddressViewBinding
import app.driver.TrackingConfig
import com.garterio.driver.module_record.R

/** The contact row: the layout names it ll_contact_line. */
private val PodAddressViewBinding.contactLine get() = llContactLine

/**
 * Inflates its own layout into itself, so it can be used directly in XML or created in code
 * through the overloaded constructors.
 */
@TrackingConfig(enabled = false)
class PODConfirmAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * attachToParent is true, so the inflated children become direct children of this
     * ConstraintLayout.
     */
    private val binding = PodAddressViewBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Not reset by setData, so a rebind keeps the current expanded or collapsed state.
     */
    private var isExpanded = false

    /**
     * Called on every tap, before the expanded state flips.
     */
    var onExpandTapListener: (() -> Unit)? = null

    fun setData(config: PodActionConfig) {
        binding.addressTitle.text = config.label
        binding.addressDetails.text = joinAddressLines(config.text, config.hint)

        val hasTag = config.tag.isNotEmpty()
        val hasUrl = config.url.isNotEmpty()
        val isDisabled = !config.enabled

        // Branch order matters. With tag "A", url "B" and enabled=false, name and phone are shown
        // with a divider. With enabled=true, the same values fall through to hasTag, which shows
        // only "A". An empty tag with enabled=true hides the row completely.
        when {
            hasTag && hasUrl && isDisabled -> {
                binding.contactLine.visibility = VISIBLE
                binding.contactDivider.visibility = VISIBLE
                binding.contactName.text = config.tag
                binding.contactPhone.text = config.url
            }
            // Divider hidden because only the phone text is shown. contactName is cleared, so
            // text from an earlier setData call does not remain.
            hasUrl && isDisabled && !hasTag -> {
                binding.contactLine.visibility = VISIBLE
                binding.contactDivider.visibility = GONE
                binding.contactName.text = ""
                binding.contactPhone.text = config.url
            }
            hasTag -> {
                binding.contactLine.visibility = VISIBLE
                binding.contactDivider.visibility = GONE
                binding.contactName.text = config.tag
                binding.contactPhone.text = ""
            }
            else -> {
                binding.contactLine.visibility = GONE
            }
        }

        // Re-registered on every setData, which replaces the earlier listener instead of adding
        // another one.
        binding.expandButton.setOnClickListener {
            FragmentLifecycleHooks.onViewClicked(it)
            toggleExpanded()
        }
    }

    private fun toggleExpanded() {
        onExpandTapListener?.invoke()
        isExpanded = !isExpanded
        // Collapsed limits are 1 line for the title and 3 for the details; Int.MAX_VALUE removes
        // the limit.
        binding.addressTitle.maxLines = if (isExpanded) Int.MAX_VALUE else 1
        binding.addressDetails.maxLines = if (isExpanded) Int.MAX_VALUE else 3
        binding.expandButton.setImageResource(
            if (isExpanded) R.drawable.arrows_chevronup_outline_thick
            else R.drawable.arrows_chevrondown_outline_thick
        )
    }

    /**
     * Example: primary "A" with secondary "B" gives "A\nB"; a null or empty secondary gives just
     * "A".
     */
    private fun joinAddressLines(primary: String, secondary: String?) =
        if (secondary.isNullOrEmpty()) primary else "$primary\n$secondary"
}
