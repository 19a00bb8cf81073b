package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The order detail's issue report: the order reloads only after the report went through. */
class OrderDetailFetcherTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private class Reloaded : RuntimeException()

    private val reports = mutableListOf<Triple<String, Int, String>>()
    private val reloads = mutableListOf<String>()

    private fun fetcher(report: Result<Unit>): OrderDetailFetcher {
        val api = object : RideOrderActionService by unused() {
            override suspend fun reportIssue(orderId: String, issueType: Int, description: String): Result<Unit> {
                reports += Triple(orderId, issueType, description)
                return report
            }
        }
        val orders = object : OrderApiService by unused() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int): Result<com.garterio.global.driver.common.entity.OrderInfo> {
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
        return OrderDetailFetcher(api, loader)
    }

    @Test
    fun failedReportGivesIdleWithoutReload() = runBlocking {
        val state = fetcher(Result.failure(IOException("offline"))).fetchOrderDetail("o-1", 3, "late")

        assertSame(OrderDetailState.Idle, state)
        assertEquals(listOf(Triple("o-1", 3, "late")), reports)
        assertTrue(reloads.isEmpty())
    }

    @Test
    fun sentReportReloadsTheSameOrder() = runBlocking {
        try {
            fetcher(Result.success(Unit)).fetchOrderDetail("o-2", 1, "")
        } catch (expected: Reloaded) {
        }
        assertEquals(listOf("o-2"), reloads)
    }
}
