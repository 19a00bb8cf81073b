package com.garterio.app_common.manager

import android.app.Application
import app.driver.CommonConfigStore
import app.driver.OrderInfoMapper
import app.driver.TimeProvider
import app.driver.mapOrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which orders the hall's pick-up distance helper measures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPickUpDistanceHelperTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun <T> stub(type: Class<T>, answer: Any): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> answer })

    @Test
    fun askingForImmediateOrdersOnlyLeavesTheScheduledOnesOut() {
        // Made without its init, which injects from the app's graph; the filter reads the clock and the
        // immediate window (ten minutes), and no measure starts here.
        val helper = unsafe.allocateInstance(OrderPickUpDistanceHelper::class.java) as OrderPickUpDistanceHelper
        helper.timeProvider = stub(TimeProvider::class.java, Clock.systemDefaultZone())
        helper.commonConfigProvider = stub(CommonConfigStore::class.java, 600L)
        helper.globalScope = CoroutineScope(Job().apply { cancel() })
        val now = System.currentTimeMillis() / 1000
        val order = { uuid: String, time: Long -> OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = uuid, orderTime = time).mapOrderInfo()) }
        val soon = order("soon", now + 60)

        assertEquals(listOf(soon), helper.calculateOrderListPickUpDistance(listOf(soon, order("in-3-days", now + 3 * 86400)), true))
    }
}
