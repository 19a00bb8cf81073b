package app.driver

import android.app.Application
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The distance/ETA line of an order row: which flags and which trip values it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusTextBuilderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val nb = "\u00A0"

    private fun settings(vararg enabled: String): CommonConfigStore =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonConfigStore::class.java)) { _, m, _ ->
            if (m.name.endsWith("Enabled")) m.name in enabled else error("not used: ${m.name}")
        } as CommonConfigStore

    private fun order(flow: OrderInfo.OrderFlowType, status: OrderInfo.Status): OrderInfo =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o1").mapOrderInfo()).copy(
            orderFlowType = flow,
            status = status,
            totalDistance = 5,
            actualTravelDistance = 7,
            estimatedTravelTime = 3725,
            actualTravelTime = 90,
        )

    private fun unit(id: Int) = context.getString(id)

    @Test
    fun completedRideShowsActualDistanceAndTimeJoined() {
        val builder = StatusTextBuilder(context, settings("isRideHailingDistanceEnabled", "isRideHailingEtaEnabled"))

        val state = builder.buildStatusText(order(OrderInfo.OrderFlowType.RIDE_HAILING, OrderInfo.Status.COMPLETED))

        // 7 m actual distance; 90 s rounds up to 2 min.
        assertEquals(
            DisplayState.Show("7$nb${unit(R.string.unit_meter)}$nb\u2022 2$nb${unit(R.string.unit_min)}"),
            state,
        )
    }

    @Test
    fun deliveryShowsOnlyTheEnabledPartAndCancelledOrdersShowNothing() {
        val builder = StatusTextBuilder(context, settings("isNormalOrderEtaEnabled"))
        val ongoing = order(OrderInfo.OrderFlowType.NORMAL_ORDER, OrderInfo.Status.ON_GOING)

        // Planned 3725 s = 1 h 2 min; the distance flag is off, so the distance is left out.
        assertEquals(
            DisplayState.Show("1$nb${unit(R.string.unit_hour)}${nb}2$nb${unit(R.string.unit_min)}"),
            builder.buildStatusText(ongoing),
        )
        assertEquals(
            DisplayState.Hidden,
            builder.buildStatusText(order(OrderInfo.OrderFlowType.NORMAL_ORDER, OrderInfo.Status.USER_CANCELLED)),
        )
    }
}
