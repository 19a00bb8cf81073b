package app.driver

import android.app.Activity
import android.app.Application
import com.ellenia.post.map.DeliveryMapView
import com.ellenia.post.map.common.model.LatLng
import com.ellenia.post.mb.global_order.model.OrderInfo
import com.ellenia.post.mb.global_order.model.PoiItem
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order map that the navigation and route screens host (source 9, the driver app): the
 * presenter draws through the strategy of the order's biz line, keeps it while the line stays, and
 * reports which page of the order the map is on. The map view is not created, so nothing draws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderMapPresenterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    private fun option(bizLine: String, driverSource: Int, inNode: Int) = MapOrderBusinessOption.Builder()
        .appSource(9).driverSource(driverSource)
        .orderInfo(OrderInfo("D-1", PoiItem().latLng(LatLng(1.0, 2.0)), listOf(PoiItem().latLng(LatLng(1.1, 2.1))))
            .inNode(inNode).setBizLine(bizLine))
        .build()

    private fun strategy(presenter: OrderMapPresenter): Any? =
        OrderMapPresenter::class.java.getDeclaredField("strategy").apply { isAccessible = true }.get(presenter)

    @Test
    fun theStrategyFollowsTheBizLineAndIsKeptWhileItStays() {
        val presenter = OrderMapPresenter(activity, DeliveryMapView(activity), option("DELIVERY", 0, 1))
        presenter.onOrderStatusChanged(1, null)
        val route = strategy(presenter)
        assertTrue(route is DriverRouteMapPresenter)
        presenter.onOrderStatusChanged(2, null)
        assertSame(route, strategy(presenter))

        presenter.updateOption(option("RIDE", 0, 1))
        presenter.onOrderStatusChanged(2, null)
        assertTrue(strategy(presenter) is DriverRideMapPresenter)
        assertNotSame(route, strategy(presenter))
    }

    @Test
    fun theReportNamesTheOrderPage() {
        val navigation = OrderMapPresenter(activity, DeliveryMapView(activity), option("DELIVERY", 0, 1))
        navigation.onOrderStatusChanged(3, null)
        val toStop = navigation.configMapReportMap()
        assertEquals("order_bm_dropoff", toStop["page"])
        assertFalse(toStop.containsKey("order_status"))
        assertEquals("delivery", toStop["biz_type"])

        val pickUp = OrderMapPresenter(activity, DeliveryMapView(activity), option("DELIVERY", 0, 0))
        pickUp.onOrderStatusChanged(3, null)
        assertEquals("order_bm_pickup", pickUp.configMapReportMap()["page"])

        val detail = OrderMapPresenter(activity, DeliveryMapView(activity), option("RIDE", 1, 1))
        detail.onOrderStatusChanged(3, null)
        detail.onOrderStatusChanged(4, null)
        val transit = detail.configMapReportMap()
        assertEquals("order_transit", transit["page"])
        assertEquals("3", transit["order_status"])
        assertEquals("rh", transit["biz_type"])
    }
}
