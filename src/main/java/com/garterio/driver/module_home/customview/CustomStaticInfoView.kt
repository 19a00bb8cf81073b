/*
 * Builds a vertical stack of order cards inside a ConstraintLayout from a list of
 * PickUpStaticInfoUI items. setOrderTakingData clears the layout, builds one view per item with
 * the create helpers and hands each to attachToLayout. attachToLayout links the new view's top to
 * the previous non-tooltip child (or to the parent), and its start and end to the parent, all with
 * 8dp margins. When every item is added, the last non-tooltip child is pinned to the parent's
 * bottom. References to the address card, delivery card, price card and price tooltip are kept for
 * the public methods, which do nothing while those references are null.
 */
package com.garterio.driver.module_home.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.driver.ItemInfoPanel
import app.driver.TooltipPositioner
import app.driver.ViewConstraintLinker
import app.driver.dpToPx
import com.components.banner.CommonBanner
import com.components.tooltip.CommonTooltip
import com.garterio.app_common.customview.DeliveryItemCardView
import com.garterio.common_android.view.GeneralTooltipView
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.layout.PickUpPageAddressCardView
import com.garterio.driver.module_home.layout.PickUpPageSamedayAddressCardView
import com.garterio.driver.module_home.order.price.OrderPriceCardView
import androidx.constraintlayout.widget.ConstraintSet

class CustomStaticInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These references are cleared at the start of every setOrderTakingData call and reassigned
     * while it builds cards, so they only ever point at views currently in this layout.
     */
    private var pickUpAddressCard: PickUpPageAddressCardView? = null
    private var deliveryItemCard: DeliveryItemCardView? = null
    private var orderPriceCard: OrderPriceCardView? = null
    private var tooltip: CommonTooltip? = null

    fun showPriceTooltip(onClosed: () -> Unit) {
        // Returns early when there is no price card or no tooltip yet. The tooltip is assigned
        // only inside the callback posted by attachPriceTooltip, so it can still be null right
        // after setOrderTakingData returns.
        val priceCard = orderPriceCard ?: return
        val tooltip = tooltip ?: return
        tooltip.show()
        // The close callback is registered only when both null checks pass.
        tooltip.setOnCloseListener(onClosed)
    }

    fun hideTooltip() {
        tooltip?.hide()
    }

    fun expandPickUpAddress() {
        pickUpAddressCard?.showActionButton()
    }

    fun collapsePickUpAddress() {
        pickUpAddressCard?.hideActionButton()
    }

    /**
     * Uses the last child in add order, in pixels relative to this layout, and unlike
     * findLastNonTooltipChild it does not skip tooltip views; an empty layout gives 0.
     */
    fun getLastViewBottom(): Int =
        if (this.childCount > 0) {
            this.getChildAt(this.childCount - 1).bottom
        } else {
            0
        }

    /**
     * Each call replaces the cards shown (a reloaded order's cards stand once), and the card fields
     * point to the last card of each type.
     */
    fun setOrderTakingData(data: List<PickUpStaticInfoUI>) {
        // Clearing children and references first keeps the public methods from reaching cards left
        // over from an earlier call.
        removeAllViews()
        pickUpAddressCard = null
        deliveryItemCard = null
        orderPriceCard = null
        tooltip = null
        data.forEach { item ->
            when (item) {
                is PickUpStaticInfoUI.AddressCardData -> {
                    // If the list holds several address items, each one is added, but the field
                    // keeps the last.
                    createPickUpAddressCard(item).also {
                        pickUpAddressCard = it
                    }.also {
                        attachToLayout(it)
                    }
                }

                is PickUpStaticInfoUI.DeliveryItemData -> {
                    createDeliveryItemCard(item.deliveryItem)
                        .also { deliveryItemCard = it }
                        .also { attachToLayout(it) }
                }

                is PickUpStaticInfoUI.SamedayAddressData -> {
                    // Same-day address cards are added but not stored in any field, so the expand
                    // and collapse methods do not affect them.
                    createSamedayAddressCard(item)
                        .also { attachToLayout(it) }
                        .also { tooltip?.visibility = View.GONE }
                }

                is PickUpStaticInfoUI.SpecReqPriceData -> {
                    createAdditionalInfoCard(item).also { attachToLayout(it) }
                }

                is PickUpStaticInfoUI.OrderPriceData -> {
                    val priceCard = createOrderPriceCard(item)
                    attachToLayout(priceCard)
                    // The price tooltip is only built for enabled price items. The card itself is
                    // stored either way.
                    if (item.isEnabled) {
                        attachPriceTooltip(priceCard)
                    }
                    this.orderPriceCard = priceCard
                }

                is PickUpStaticInfoUI.LongHaulAdvantageBannerData -> {
                    attachToLayout(createBanner(item))
                }
            }
        }

        // A fresh clone is needed because attachToLayout already applied its own sets. Cloning
        // keeps those top, start and end links and adds only the bottom link.
        val set = ConstraintSet().apply {
            clone(this@CustomStaticInfoView)
        }
        val layoutManager = ViewConstraintLinker(set)

        // Example: three cards give parent top, card1, card2, card3, parent bottom, with an 8dp
        // gap at each step. If the layout has no children, no bottom link is made.
        val lastNotTooltipView = findLastNonTooltipChild()
        lastNotTooltipView?.let{
        layoutManager.connectBottom(
            child = lastNotTooltipView,
            parent = this@CustomStaticInfoView,
            margin = 8.dpToPx(context)
            )
        }

        set.applyTo(this)
    }

    private fun attachToLayout(card: View) {
        // The previous card must be found before addView, otherwise the new card would be found as
        // its own anchor.
        val lastCardBelow = findLastNonTooltipChild()
        addView(card)

        val set = ConstraintSet().apply {
            clone(this@CustomStaticInfoView)
        }
        val layoutManager = ViewConstraintLinker(set)
        // The first card hangs from the parent's top; every later card hangs from the bottom of
        // the card before it.
        if (lastCardBelow == null) {
            layoutManager.connectTop(
                child = card,
                parent = this@CustomStaticInfoView,
                margin = 8.dpToPx(context),
            )
        } else {
            layoutManager.connectTopToBottom(
                child = card,
                parent = lastCardBelow,
                margin = 8.dpToPx(context),
            )
        }
        layoutManager.connectStart(
            child = card,
            parent = this@CustomStaticInfoView,
            margin = 8.dpToPx(context),
        )
        layoutManager.connectEnd(
            child = card,
            parent = this@CustomStaticInfoView,
            margin = 8.dpToPx(context),
        )
        set.applyTo(this)
    }

    // Walks back from the last child, skipping tooltip views.
    private fun findLastNonTooltipChild(efficiency: Int = 0): View? {
        // efficiency counts how many children from the end have been skipped. Example: with four
        // children where index 3 is a GeneralTooltipView, efficiency 0 checks index 3, then
        // efficiency 1 checks index 2 and returns it. If every child is a tooltip, efficiency
        // reaches childCount and the result is null.
        if (this.childCount == 0 || this.childCount == efficiency) {
            return null
        }
        val view = this.getChildAt(this.childCount - 1 - efficiency)
        return if (view is GeneralTooltipView) {
            findLastNonTooltipChild(efficiency + 1)
        } else {
            view
        }
    }

    private fun attachPriceTooltip(priceCard: OrderPriceCardView) {
        // Posting defers tooltip creation until after the current call returns, so the icon has
        // had a chance to be laid out before TooltipPositioner anchors to it.
        priceCard.getHigPriceIcon().post {
            attachPriceTooltipTo(
                view = this@CustomStaticInfoView,
                anchorCard = priceCard,
            )
        }
    }

    private fun attachPriceTooltipTo(
        view: CustomStaticInfoView,
        anchorCard: OrderPriceCardView,
    ) {
        val tooltip = CommonTooltip(
            context = view.context,
            arrowPosition = CommonTooltip.ArrowPosition.BOTTOM,
        )
        val iconResId = R.drawable.content_bulb_outline_thick
        val description = tooltip.context.getString(R.string.order_detail_pricing_tooltip_tip)
        tooltip.setContent(iconResId, message = description)
        // The large translationZ raises the tooltip's drawing order above the cards, whose
        // elevation is set to 4dp in styleCard.
        tooltip.translationZ = 1000.dpToPx(tooltip.context).toFloat()
        val tooltipPositioner = TooltipPositioner(view.context, tooltip)
        tooltipPositioner.show(
            parent = view,
            anchor = anchorCard.getHigPriceIcon(),
            offset = 8,
            isFull = true,
        )
        // Storing the tooltip on the view passed in lets showPriceTooltip and hideTooltip reach
        // it; here that view is always this layout.
        view.tooltip = tooltip
    }

    private fun createOrderPriceCard(item: PickUpStaticInfoUI.OrderPriceData): OrderPriceCardView {
        val view = OrderPriceCardView(context)
        styleCard(view)
        view.setState(item)
        // ConstraintSet links views by id, so every created view gets a generated id before
        // attachToLayout constrains it.
        view.id = generateViewId()
        return view
    }

    private fun createAdditionalInfoCard(item: PickUpStaticInfoUI.SpecReqPriceData): AdditionalInfoCardView {
        return AdditionalInfoCardView(context)
            .also { styleCard(it) }
            .also { view -> view.setUIData(item) }
            .also { view -> view.id = generateViewId() }
            .also { view -> view.setAdditionalInfoViewListener(item.additionalInfo) }
    }

    /**
     * A null item still produces a styled, id-bearing card, just without data.
     */
    private fun createDeliveryItemCard(item: ItemInfoPanel?): DeliveryItemCardView {
        return DeliveryItemCardView(context)
            .also { styleCard(it) }
            .also { view ->
                if (item != null) {
                    view.setUIData(item)
                }
            }
            .also { view -> view.id = generateViewId() }
    }

    private fun createPickUpAddressCard(data: PickUpStaticInfoUI.AddressCardData): PickUpPageAddressCardView {
        return PickUpPageAddressCardView(context)
            .also { styleCard(it) }
            .also { view -> view.setUiData(data) }
            .also { view -> view.setFullAddressAsPrimary(data.isEditable) }
            .also { view -> view.id = generateViewId() }
            .also { view -> view.setListener(data.cardListener) }
    }

    /**
     * CommonBanner is not passed to styleCard, so it sets its own full-width, content-height
     * layout params instead.
     */
    private fun createBanner(item: PickUpStaticInfoUI.LongHaulAdvantageBannerData): CommonBanner {
        return CommonBanner(context)
            .also { it.setType(CommonBanner.Type.PRIMARY_INFORMATIVE, false) }
            .also { it.setHeading(item.bannerText) }
            .also { it.setIcon(R.drawable.content_bulb_outline_thick) }
            .also { it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) }
            .also { it.id = generateViewId() }
    }

    private fun createSamedayAddressCard(item: PickUpStaticInfoUI.SamedayAddressData) =
        PickUpPageSamedayAddressCardView(context)
            .also { styleCard(it) }
            .also { view -> view.setUiData(item) }
            .also { view -> view.id = generateViewId() }
            .also { view -> view.setListener(item.cardListener) }

    /**
     * Layout params are set here, before addView, so the card keeps full width and content height
     * when it is added to this ConstraintLayout.
     */
    private fun styleCard(cardView: CardView) {
        cardView.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        cardView.radius = 4.dpToPx(cardView.context).toFloat()
        cardView.cardElevation = 4.dpToPx(cardView.context).toFloat()
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(cardView.context, R.color.white),
        )
    }

    /**
     * Only the stored delivery card is touched, and nothing happens when none was built.
     */
    fun refreshDeliveryItemCard() {
        deliveryItemCard?.dismissPhotoPreview()
    }
}
