package app.driver

import android.app.Application
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PriceBreakdown
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Order detail: the price card shows order value and incentive apart, or their sum for a metered ride. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPriceMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PriceTransformer::class.java)) { _, m, args ->
        when (m.name) {
            "formatDisplayWithSymbol" -> "$" + args[0]
            "formatDisplay" -> args[0].toString()
            else -> error("not used: ${m.name}")
        }
    } as PriceTransformer
    private val mapper = OrderPriceMapper(context, prices)

    private fun category(key: PriceBreakdown.Category.Key, subTotal: Long) =
        PriceBreakdown.Category(key, key.value, "", subTotal, emptyList())

    private fun card(metered: Boolean, payType: OrderInfo.PayType, vararg categories: PriceBreakdown.Category) =
        mapper.forBreakdownArgument(
            OrderPriceMapper.Argument(PriceBreakdown(categories.toList()), payType, false, false, metered),
        ) {}

    @Test
    fun splitAndMeteredPricesAndTheirLabels() {
        val value = category(PriceBreakdown.Category.Key.ORDER_VALUE, 5000)
        val incentive = category(PriceBreakdown.Category.Key.ORDER_INCENTIVE, 1000)

        val split = card(false, OrderInfo.PayType.CASH, value, incentive)
        assertEquals("$5000 + 1000", split.title)
        assertEquals(context.getString(R.string.order_detail_payment_cash), split.subtitle)
        assertEquals(PickUpStaticInfoUI.OrderPriceData.PayType.CASH, split.payType)

        // Without an incentive only the order value shows.
        assertEquals("$5000", card(false, OrderInfo.PayType.CASH, value).title)

        val metered = card(true, OrderInfo.PayType.CASH, value, incentive)
        assertEquals(String.format(context.getString(R.string.price_display_metered), "$6000"), metered.title)
        assertEquals(context.getString(R.string.price_display_metered_label), metered.subtitle)

        // A metered ride with nothing priced yet shows the metered-only text.
        assertEquals(context.getString(R.string.price_display_metered_only), card(true, OrderInfo.PayType.CASH).title)
    }
}
