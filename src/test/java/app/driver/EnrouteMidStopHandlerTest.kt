package app.driver

import android.app.Application
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.AddressRawInfo
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Working an order: the ride's mid-stop arrival is reported for the first stop not yet reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnrouteMidStopHandlerTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private class Reloaded : RuntimeException()

    private val arrivals = mutableListOf<Pair<String, String>>()
    private val reloads = mutableListOf<String>()

    private val handler: EnrouteMidStopHandler by lazy {
        val api = object : RideOrderActionService by unused() {
            override suspend fun markArrived(orderNo: String, description: String, placeholder: LatLng): Result<Unit> {
                arrivals += orderNo to description
                return Result.success(Unit)
            }
        }
        val orders = object : OrderApiService by unused() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int): Result<OrderInfo> {
                reloads += uuid
                throw Reloaded()
            }
        }
        val loader = OngoingOrderSafetyLoader(
            orders,
            OrderFlowMonitor(unused()),
            OrderFlowReporter(unused(), unused()),
            FlagAdapter(unused()),
            unused<IRhSafetyChecker>(),
        )
        val location = object : LocationStore {
            override suspend fun updateLocation(latLng: LatLng) {}
            override fun getLocation(): LatLng? = null
        }
        EnrouteMidStopHandler(
            GeofenceHandler(LocationEnabledChecker(), location, unused()),
            EnrouteStopUpdater(api, location, OrderResultReporter(loader, OrderDetailErrorMapper(loader))),
            quiet<DriverLogger>(),
        )
    }

    private fun order(vararg stops: AddressRawInfo): OrderInfo =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-7", addrInfo = stops.toList()).mapOrderInfo())

    @Test
    fun arrivalGoesToTheFirstStopNotYetReachedAndReloadsTheOrder() = runBlocking {
        val info = order(
            AddressRawInfo(name = "pick-up", addressId = "a-1", arrivedAt = 1_000L),
            AddressRawInfo(name = "mid", addressId = "a-2"),
            AddressRawInfo(name = "drop-off", addressId = "a-3"),
        )
        try {
            handler.updateMidStop(info)
        } catch (expected: Reloaded) {
        }
        assertEquals(listOf("o-7" to "a-2"), arrivals)
        assertEquals(listOf("o-7"), reloads)
    }

    @Test
    fun anOrderWhoseStopsAreAllReachedSendsNothing() = runBlocking {
        val info = order(AddressRawInfo(name = "pick-up", addressId = "a-1", arrivedAt = 1_000L))

        val outcome = handler.updateMidStop(info)

        assertEquals(StopActionOutcome.Failure(OrderDetailError.AddressLookupFailed), outcome)
        assertTrue(arrivals.isEmpty())
    }
}
