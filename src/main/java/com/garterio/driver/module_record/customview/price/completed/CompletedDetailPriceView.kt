/*
 * Renders an earning summary from an EarningState. setState sets the value text and resolves the
 * label either from a supplied string or from one of two string resources. It then toggles the
 * sub-label, passes the detail variant to showText or showClickableText, and applies the more-info
 * variant to the info icon. Each call sets the visibility of the detail text and the info icon
 * again, so one view can be reused for successive states. Clickable elements report to
 * FragmentLifecycleHooks before running the lambda taken from the state.
 */
package com.garterio.driver.module_record.customview.price.completed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.garterio.app_common.R
import app.driver.CompletedPriceBinding
import app.driver.FragmentLifecycleHooks
import app.driver.Tracked

@Tracked(enabled = false)
class CompletedDetailPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The third argument attaches the inflated layout to this FrameLayout as its child.
     */
    private val binding = CompletedPriceBinding.inflate(LayoutInflater.from(context), this, true)

    fun setState(state: EarningState) {
        binding.priceValue.text = state.text

        // The when is exhaustive over the sealed Origin, so adding a new Origin case makes this
        // line fail to compile until it is handled here.
        binding.priceLabel.text = when (val origin = state.origin) {
            is EarningState.Origin.Text -> origin.value
            EarningState.Origin.UnderReview -> context.getString(R.string.hint_earning_under_review)
            EarningState.Origin.Revoked -> context.getString(R.string.hint_earning_revoked)
        }

        // The visible flag controls only the sub-label. Its text is never set in this method.
        binding.priceSubLabel.isVisible = state.visible

        when (val detail = state.detail) {
            is EarningState.Detail.Show -> showText(message = detail.message)
            is EarningState.Detail.ShowClickable -> showClickableText(
                msg = detail.message,
                onClickListener = detail.onClickListener
            )

            EarningState.Detail.Hidden -> binding.completedInfoText.visibility = View.GONE
        }

        when (val dialog = state.moreInfo) {
            MoreInfoAction.Hidden -> binding.infoIcon.visibility = View.GONE
            is MoreInfoAction.Show -> {
                binding.infoIcon.visibility = View.VISIBLE
                binding.infoIcon.setOnClickListener {
                    // Report the click to the shared hook before handling it
                    FragmentLifecycleHooks.onViewClicked(it)
                    dialog.onMoreInfoClickListener()
                }
            }
        }
    }

    /**
     * This method shows only the leading sticker icon. It clears the click listener so that a
     * handler left by an earlier ShowClickable state no longer fires.
     */
    private fun showText(message: String) {
        binding.completedInfoText.visibility = View.VISIBLE
        binding.completedInfoText.text = message
        binding.completedInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.content_sticker_outline_thick,
            0,
            0,
            0
        )
        binding.completedInfoText.setOnClickListener(null)
    }

    /**
     * The relative setter places the sticker at the start and the chevron at the end, so the order
     * follows layout direction: in a right-to-left layout, the chevron appears on the left.
     */
    private fun showClickableText(msg: String, onClickListener: () -> Unit) {
        binding.completedInfoText.visibility = View.VISIBLE
        binding.completedInfoText.text = msg
        binding.completedInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.content_sticker_outline_thick,
            0,
            R.drawable.arrows_chevronright_outline_thick,
            0
        )
        binding.completedInfoText.setOnClickListener {
            // Report the click to the shared hook before handling it
            FragmentLifecycleHooks.onViewClicked(it)
            onClickListener()
        }
    }

    data class EarningState(
        val origin: Origin,
        val text: String,
        val visible: Boolean,
        val detail: Detail,

        val moreInfo: MoreInfoAction
    ) {
        sealed interface Origin {
            data class Text(val value: String) : Origin {
                /**
                 * This overrides the data class default, so Text("abc") prints as
                 * "Origin(value=abc)" rather than "Text(value=abc)".
                 */
                override fun toString(): String = "Origin(value=$value)"
            }
            object UnderReview : Origin
            object Revoked : Origin
        }

        /**
         * Hidden collapses the detail text. Show and ShowClickable both display the message, and
         * only ShowClickable adds the chevron and a tap handler.
         */
        sealed interface Detail {
            object Hidden : Detail
            data class Show(val message: String) : Detail
            data class ShowClickable(
                val message: String,
                val onClickListener: () -> Unit
            ) : Detail
        }
    }

    /**
     * Mirrors InfoIconAction in the cancelled view. Show holds the handler that runs after
     * FragmentLifecycleHooks is notified of the icon tap.
     */
    sealed class MoreInfoAction {
        object Hidden : MoreInfoAction()
        data class Show(val onMoreInfoClickListener: () -> Unit) : MoreInfoAction()
    }
}
