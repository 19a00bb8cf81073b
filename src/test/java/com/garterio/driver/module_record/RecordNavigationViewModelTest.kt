package com.garterio.driver.module_record

import android.app.Application
import android.os.Looper
import app.driver.Triple3Holder
import app.driver.DriverAccountService
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import app.driver.ProfileInfo
import app.driver.SessionManager
import app.driver.WebLinkLoader
import app.driver.WebLinkRepository
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.garterio.driver.module_record.mvvm.navigation.RecordNavigationViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The route to an order's stop: the navigation screen's view model tells the road-restriction
 * dialog about a newly picked region once, and tracks only the restriction-data failures it knows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordNavigationViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not used: ${m.name}") } as T

    private val tracked = mutableListOf<Map<String, Any?>>()

    private val viewModel = RecordNavigationViewModel(
        WebLinkLoader(unused<WebLinkRepository>(), unused<ProfileInfo>(), unused<DriverAccountService>()),
        unused<SessionManager>(),
        object : EventTracker by unused<EventTracker>() {
            override fun track(event: EventDescriptor) { tracked += event.eventData }
        },
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    private fun region(id: String) = RestrictRegionDataResultItemBean().apply { this.id = id }

    @Test
    fun aRegionIsAnnouncedOnceUntilItChangesOrIsCleared() {
        val events = mutableListOf<Triple<String?, RestrictRegionDataResultItemBean?, Long>>()
        viewModel.regionEvents.observeForever { it.getContentIfNotHandled()?.let(events::add) }
        viewModel.selectRegion(region("r1"), 10L)
        viewModel.selectRegion(region("r1"), 20L)
        viewModel.selectRegion(region("r2"), 30L)
        viewModel.clearSelectedRegion()
        viewModel.selectRegion(region("r2"), 40L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("r1" to 10L, "r2" to 30L, "r2" to 40L), events.map { it.second?.id to it.third })
        assertNull(events.first().first)
    }

    @Test
    fun onlyKnownRestrictionFailuresAreTracked() {
        val order: OrderInfo = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-7").mapOrderInfo())
        viewModel.onRestrictRegionError(order, -2)
        viewModel.onRestrictRegionError(order, 7)
        viewModel.onRestrictRegionError(order, -1)
        assertEquals(listOf("network_error", "business_error"), tracked.map { it["error_type"] })
        assertEquals(listOf("o-7", "o-7"), tracked.map { it["order_id"] })
    }
}
