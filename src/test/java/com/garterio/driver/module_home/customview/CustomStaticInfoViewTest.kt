package com.garterio.driver.module_home.customview

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.ItemInfoPanel
import app.driver.Visibility
import com.components.banner.CommonBanner
import com.garterio.app_common.customview.DeliveryItemCardView
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.order.price.OrderPriceCardView
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.utils.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The order card's static pick-up info: each state item becomes a card, stacked in list order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomStaticInfoViewTest {

    @Test
    fun stateItemsBecomeCardsStackedInOrder() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val view = CustomStaticInfoView(context).apply { id = View.generateViewId() }

        view.setOrderTakingData(
            listOf(
                PickUpStaticInfoUI.DeliveryItemData(
                    ItemInfoPanel(
                        ItemInfoPanel.ItemInfoDisplay("Documents", "", "1", "2 kg", Visibility.Hidden),
                        onPrimaryClick = {},
                        onSecondaryClick = {}
                    )
                ),
                PickUpStaticInfoUI.LongHaulAdvantageBannerData("Long-haul bonus"),
                PickUpStaticInfoUI.OrderPriceData(
                    isEnabled = false,
                    payType = PickUpStaticInfoUI.OrderPriceData.PayType.CASH,
                    isLoading = false,
                    title = "RM 20.00",
                    subtitle = "Cash",
                    onClick = {}
                )
            )
        )

        assertEquals(3, view.childCount)
        val item = view.getChildAt(0)
        val banner = view.getChildAt(1)
        val price = view.getChildAt(2)
        assertTrue(item is DeliveryItemCardView)
        assertTrue(banner is CommonBanner)
        assertTrue(price is OrderPriceCardView)
        assertEquals(
            "Long-haul bonus",
            banner.findViewById<TextView>(com.components.R.id.heading).text.toString()
        )

        // The first card hangs from the top, each later one from the bottom of the card before it,
        // and only the last card holds the layout's bottom.
        fun params(child: View) = child.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(view.id, params(item).topToTop)
        assertEquals(item.id, params(banner).topToBottom)
        assertEquals(banner.id, params(price).topToBottom)
        assertEquals(view.id, params(price).bottomToBottom)
        assertEquals(ConstraintLayout.LayoutParams.UNSET, params(banner).bottomToBottom)
    }

    /** On a card with services the show-more icon expands them, and a second tap collapses them. */
    @Test
    fun theShowMoreIconExpandsThenCollapsesTheServices() {
        val app = RuntimeEnvironment.getApplication().also { GlobalUtils.init(it) }
        val calls = mutableListOf<String>()
        val listener = object : AdditionalInfoCardView.AdditionalInfoViewListener {
            override fun onRemarksTipShown() = Unit
            override fun onRemarksTipClicked() = Unit
            override fun onExpanded() { calls += "expanded" }
            override fun onCollapsed() { calls += "collapsed" }
            override fun onInfoCopied(info: String) = Unit
        }
        val card = AdditionalInfoCardView(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        card.setUIData(PickUpStaticInfoUI.SpecReqPriceData(listOf(OrderInfo.SpecReqPriceItem("Trolley", "", "trolley")), "Van", "", false, listener))
        card.setAdditionalInfoViewListener(listener)
        repeat(2) { card.findViewById<View>(R.id.showMoreIcon).performClick() }
        assertEquals(listOf("expanded", "collapsed"), calls)
    }
}
