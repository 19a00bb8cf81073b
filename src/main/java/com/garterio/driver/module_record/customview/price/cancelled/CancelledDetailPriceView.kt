/*
 * Renders a cancellation price card from a single immutable CancelledPriceState. setState writes
 * the title and subtitle into the bound text views, shows the note only when it has non-whitespace
 * content, and shows or hides the info icon according to the sealed action. A tap on the icon goes
 * first to FragmentLifecycleHooks and then to the lambda carried by the Show action.
 */
package com.garterio.driver.module_record.customview.price.cancelled

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.card.MaterialCardView
import app.driver.CancelledPriceBinding
import app.driver.FragmentLifecycleHooks
import app.driver.Tracked

@Tracked(enabled = false)
class CancelledDetailPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this card at construction, so every bound view exists before
     * setState is first called.
     */
    private val binding: CancelledPriceBinding =
        CancelledPriceBinding.inflate(LayoutInflater.from(context), this)

    fun setState(state: CancelledPriceState) {
        binding.cancelFeeText.text = state.title
        binding.cancelFeeLabelText.text = state.subtitle

        // isBlank treats both "" and "   " as no note. When the note is blank, the text view is
        // hidden but keeps whatever text an earlier state gave it.
        if (state.note.isBlank()) {
            binding.cancelFeeDetailsText.visibility = View.GONE
        } else {
            binding.cancelFeeDetailsText.visibility = View.VISIBLE
            binding.cancelFeeDetailsText.text = state.note
        }

        when(val action = state.action) {
            InfoIconAction.Hidden -> binding.cancelFeeInfoIcon.visibility = View.GONE
            is InfoIconAction.Show -> {
                binding.cancelFeeInfoIcon.visibility = View.VISIBLE
                binding.cancelFeeInfoIcon.setOnClickListener {
                    // Report the click to the shared hook before handling it
                    FragmentLifecycleHooks.onViewClicked(it)
                    action.infoIconOnClickListener()
                }
            }
        }
    }

    data class CancelledPriceState(
        val title: String,
        val subtitle: String,
        val note: String,
        val action: InfoIconAction,
    )

    /**
     * The Hidden and Show cases are exhaustive, so the when in setState needs no else branch. Show
     * carries the click handler rather than the view owning one.
     */
    sealed class InfoIconAction() {
        object Hidden : InfoIconAction()
        data class Show(val infoIconOnClickListener: () -> Unit) : InfoIconAction()
    }
}
