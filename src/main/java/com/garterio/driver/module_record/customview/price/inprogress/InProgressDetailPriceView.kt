/*
 * Renders a price panel of two cards, a top one (the cash views) and a bottom one (the credit
 * views), from one immutable State. setState dispatches on each sealed content type: a Show
 * variant goes to bindTopPrice or bindBottomPrice, and a hidden variant just collapses its card.
 * The plus icon appears only when both cards are shown. Every click handler goes through an invoke
 * helper, which calls ClickTracker.untrackView on the clicked view before running the callback
 * carried inside State.
 */
package com.garterio.driver.module_record.customview.price.inprogress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.driver.ClickTracker
import app.driver.InProgressPriceBinding
import app.driver.TrackingConfig
import com.garterio.driver.module_record.R

@TrackingConfig(enabled = false)
class InProgressDetailPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once with attachToParent set to true, so the layout becomes this FrameLayout's
     * child and every later bind call changes these same views.
     */
    private val binding = InProgressPriceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Each call sets the visibility of every card and the plus icon, so a State fully replaces the
     * previous one. For example, top Show with bottom BottomHidden leaves cashCard visible,
     * creditCard GONE and plusIcon GONE.
     */
    fun setState(state: State) = with(binding) {
        when (val top = state.top) {
            is State.TopContent.Show -> bindTopPrice(top)
            is State.TopContent.TopHidden -> {
                // Only the card is collapsed; its inner views keep the last values bound until a
                // later Show rebinds them.
                cashCard.visibility = View.GONE
            }
        }

        when (val bottom = state.bottom) {
            is State.BottomContent.Show -> bindBottomPrice(bottom)
            is State.BottomContent.BottomHidden -> {
                creditCard.visibility = View.GONE
            }
        }

        val shouldShowPlusIcon =
            state.top is State.TopContent.Show && state.bottom is State.BottomContent.Show
        plusIcon.visibility = if (shouldShowPlusIcon) View.VISIBLE else View.GONE

        // Installed even when the icon is GONE, and replaced on every call, so a click always runs
        // the onClick of the most recent State.
        plusIcon.setOnClickListener { invoke(state, it) }
    }

    private fun bindTopPrice(topShow: State.TopContent.Show): Unit = with(binding) {
        cashCard.visibility = View.VISIBLE
        cashIcon.setIcon(topShow.icon)
        cashLabel.text = topShow.label
        cashValue.text = topShow.value
        // Driven only by userNegotiable; no text is set here, only whether the sub label shows.
        cashSubLabel.visibility =
            if (topShow.userNegotiable)
                View.VISIBLE
            else
                View.GONE

        when (val info = topShow.showInfoIcon) {
            is State.InfoIcon.Show -> {
                infoIconOnCashCard.visibility = View.VISIBLE
                // This listener exists only in the Show branch, which is what lets the InfoIcon
                // overload of invoke cast to Show.
                infoIconOnCashCard.setOnClickListener { invoke(info, it) }
            }
            is State.InfoIcon.InfoIconHidden -> {
                infoIconOnCashCard.visibility = View.GONE
                // Clearing the listener here means a hidden icon cannot run a callback left over
                // from an earlier State.
                infoIconOnCashCard.setOnClickListener(null)
            }
        }

        when (val detail = topShow.paymentStopEditHint) {
            is State.TopContent.TopDetail.Show -> {
                cashPaymentStopEditBanner.visibility = View.VISIBLE
                cashPaymentStopEditContent.text = detail.hint
                // The TopDetail overload of invoke hides the banner itself and then calls
                // closeBtnOnClickListener, so the banner disappears even if the next State still
                // carries Show.
                cashPaymentStopEditClose.setOnClickListener {
                    invoke(detail, it)
                }
            }

            is State.TopContent.TopDetail.DetailHidden -> {
                cashPaymentStopEditBanner.visibility = View.GONE
            }
        }

        when (val tollFeeBanner = topShow.tollFeeBanner) {
            is State.TollFee.Show -> {
                tollFeeBannerOnCashCard.visibility = View.VISIBLE
                tollFeeBannerOnCashCardContent.text = tollFeeBanner.label
            }

            is State.TollFee.TollFeeHidden -> {
                tollFeeBannerOnCashCard.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors bindTopPrice for the credit views, with no payment-stop-edit banner, and routes
     * info-icon clicks through invokeBottomInfoIcon.
     */
    private fun bindBottomPrice(data: State.BottomContent.Show): Unit = with(binding) {
        creditCard.visibility = View.VISIBLE
        creditIcon.setIcon(data.icon)
        creditLabel.text = data.label
        creditValue.text = data.value
        creditSubLabel.visibility =
            if (data.userNegotiable)
                View.VISIBLE
            else
                View.GONE

        when (val icon = data.showInfoIcon) {
            is State.InfoIcon.Show -> {
                infoIconOnCreditCard.visibility = View.VISIBLE
                infoIconOnCreditCard.setOnClickListener { invokeBottomInfoIcon(icon, it) }
            }
            is State.InfoIcon.InfoIconHidden -> {
                infoIconOnCreditCard.visibility = View.GONE
                infoIconOnCreditCard.setOnClickListener(null)
            }
        }

        when (val tollFeeBanner = data.tollFeeBanner) {
            is State.TollFee.Show -> {
                tollFeeBannerOnCreditCard.visibility = View.VISIBLE
                tollFeeBannerOnCreditCardContent.text = tollFeeBanner.label
            }

            is State.TollFee.TollFeeHidden -> {
                tollFeeBannerOnCreditCard.visibility = View.GONE
            }
        }
    }

    /**
     * The when covers every enum value; UNKNOWN hides the icon instead of showing a drawable, and
     * the other three each set their own outline drawable.
     */
    private fun AppCompatImageView.setIcon(icon: State.Icon) {
        when (icon) {
            State.Icon.UNKNOWN -> visibility = View.GONE
            State.Icon.CASH -> {
                visibility = View.VISIBLE
                setImageResource(R.drawable.payments_cash_outline_thick)
            }
            State.Icon.HANDSHAKE -> {
                visibility = View.VISIBLE
                setImageResource(R.drawable.content_handshake_outline_thick)
            }
            State.Icon.WALLET -> {
                visibility = View.VISIBLE
                setImageResource(R.drawable.payments_wallet_outline_thick)
            }
        }
    }

    /**
     * Overloads are chosen by the argument's static type: State here, InfoIcon and TopDetail
     * below.
     */
    private fun invoke(state: State, view: View) {
        ClickTracker.untrackView(view)
        state.onClick()
    }

    /**
     * The unchecked cast holds only because this is called from the InfoIcon.Show branch; passing
     * InfoIconHidden would throw ClassCastException.
     */
    private fun invoke(top: State.InfoIcon, view: View) {
        ClickTracker.untrackView(view)
        (top as State.InfoIcon.Show).onClickListener()
    }

    private fun invokeBottomInfoIcon(bottom: State.InfoIcon, view: View) {
        ClickTracker.untrackView(view)
        (bottom as State.InfoIcon.Show).onClickListener()
    }

    /**
     * DetailHidden falls to the no-op else branch, so only a shown banner is hidden and its
     * callback invoked.
     */
    private fun invoke(topDetail: State.TopContent.TopDetail, view: View) {
        ClickTracker.untrackView(view)
        when (topDetail) {
            is State.TopContent.TopDetail.Show -> {
                with(binding) {
                    cashPaymentStopEditBanner.visibility = View.GONE
                }
                topDetail.closeBtnOnClickListener()
            }

            else -> Unit
        }
    }

    /**
     * Being a data class with a lambda property, two States compare equal only if their onClick
     * references are equal, not just their displayed content.
     */
    data class State(
        val top: TopContent,
        val bottom: BottomContent,
        val onClick: () -> Unit
    ) {
        /**
         * Prints the three properties under fixed labels instead of their property names.
         */
        override fun toString(): String = "State(OOoO=$top, OOO0=$bottom, OOOo=$onClick)"

        enum class Icon {
            CASH,
            HANDSHAKE,
            WALLET,
            UNKNOWN
        }

        /**
         * Each hidden variant here is a singleton object, while each Show variant carries the data
         * or callback needed to render it.
         */
        sealed interface InfoIcon {
            object InfoIconHidden : InfoIcon
            data class Show(val onClickListener: () -> Unit) : InfoIcon
        }

        sealed interface TollFee {
            data class Show(
                val label: String
            ) : TollFee

            object TollFeeHidden : TollFee
        }

        sealed interface TopContent {
            object TopHidden : TopContent
            data class Show(
                val icon: Icon,
                val label: String,
                val value: String,
                val userNegotiable: Boolean,
                val showInfoIcon: InfoIcon,
                val paymentStopEditHint: TopDetail,
                val tollFeeBanner: TollFee
            ) : TopContent

            /**
             * Drives the payment-stop-edit banner on the top card; the close callback lives only
             * on Show.
             */
            sealed interface TopDetail {
                object DetailHidden : TopDetail
                data class Show(
                    val hint: String,
                    val closeBtnOnClickListener: () -> Unit
                ) : TopDetail
            }
        }

        sealed interface BottomContent {
            object BottomHidden : BottomContent
            data class Show(
                val icon: Icon,
                val label: String,
                val value: String,
                val userNegotiable: Boolean,
                val showInfoIcon: InfoIcon,
                val tollFeeBanner: TollFee
            ) : BottomContent
        }
    }
}
