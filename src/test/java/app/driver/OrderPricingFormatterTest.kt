package app.driver

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order hall turns each order into its list item (HomeViewModel's OrderPricingFormatter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPricingFormatterTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val context = RuntimeEnvironment.getApplication()
    private val prices = fake<PriceTransformer> { name, args ->
        if (name == "formatDisplayWithSymbol") "$" + args[0] else error("not used: $name")
    }
    private val settings = fake<CommonConfigStore> { name, _ ->
        if (name == "isOrderTypeBadgeEnabled") false else error("not used: $name")
    }
    private val formatter = OrderPricingFormatter(
        context, prices, OrderConfigHolder(), OrderBadgesBuilder(settings, ResourceResolver(context)),
    )

    private fun order(uuid: String, brokeragePrice: Long, stops: Int): OrderInfo =
        OrderInfoMapper.toOrderInfo(
            OrderInfoRawResponse(
                uuid = uuid,
                brokeragePrice = brokeragePrice,
                addrInfo = List(stops) { OrderInfoRawResponse.AddressRawInfo(name = "stop $it") },
            ).mapOrderInfo()
        )

    @Test
    fun onlyTheFirstCommissionFreeOrderCarriesTheTooltipAndMiddleStopsAreCounted() {
        val items = formatter.buildItems(
            listOf(order("a", 500, 2), order("b", 0, 5), order("c", 0, 2)),
            removeTopMargin = false,
        )

        assertEquals(listOf(false, true, false), items.map { it.isUrgent })
        val free = items[1].priceState as OrderHallOrderItem.PriceState.Show
        assertTrue(free.priceData.isCommissionFree)
        assertEquals("$0", free.priceData.value)
        assertEquals(ListState.CountState(3), items[1].orderAction)
        assertEquals(ListState.EmptyState, items[0].orderAction)
    }

    @Test
    fun noTooltipWhenTheTopMarginIsRemoved() {
        val items = formatter.buildItems(listOf(order("b", 0, 2)), removeTopMargin = true)

        assertEquals(false, items.single().isUrgent)
    }
}
