package com.garterio.driver.module_record

import android.app.Application
import app.driver.DriverDataSource
import app.driver.DriverFaqEvent
import app.driver.EndpointPair
import app.driver.EventSink
import app.driver.HelpMenuBuilder
import app.driver.MapZoomState
import app.driver.PooledOrderEventTracker
import app.driver.OrderInfoMapper
import app.driver.OrderInfoStore
import app.driver.PooledOrderCancelViewModelFactory
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
import app.driver.SheetContent
import app.driver.TextState
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel.PooledOrderCancelViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel.PooledOrderCancelViewModel.Event
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pooled order cancelled: the order's number as header, the help-centre entry opens the order's help page, back leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PooledOrderCancelViewModelTest {

    private val sent = mutableListOf<Any>()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name.startsWith("send")) sent += args[0]
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun <T> next(flow: kotlinx.coroutines.flow.Flow<T>, action: () -> Unit): T? {
        var value: T? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { value = flow.first() }
        action()
        return value
    }

    @Test
    fun theHelpCentreOpensTheOrdersHelpPageAndBackLeaves() {
        val context = RuntimeEnvironment.getApplication()
        val settings = fake<CommonConfigStore> { name ->
            when (name) {
                "isHelpCenterEnabled" -> true
                "helpCenterUrl", "helpCenterBaseUrl" -> "https://help.example.com/faq"
                else -> null
            }
        }
        val events = fake<EventSink> { null }
        val orders = OrderInfoStore()
        runBlocking {
            orders.saveOrderInfo(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", displayId = 10086L, bizLine = "sameday").mapOrderInfo()))
        }
        val resources = ResourceResolver(context)
        val viewModel = PooledOrderCancelViewModelFactory(
            Provider { orders },
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider { settings },
            Provider { resources },
            Provider { PooledOrderEventTracker(events, MapZoomState(), orders, fake<DriverDataSource> { null }) },
            Provider { HelpMenuBuilder(resources, fake { null }, settings, events, fake { null }, fake { null }) },
        ).get() as PooledOrderCancelViewModel

        // The sheet's footer offers the help centre, the one support entry the settings allow.
        val footer = viewModel.menu.value!!.footer as SheetContent.SheetItem.Help
        assertEquals(listOf("HELP_CENTER"), footer.menuItem.map { it.tag })

        viewModel.viewIsInitialized()
        assertEquals(EndpointPair(TextState.Hidden, TextState.Show("# 10086")), viewModel.header.value)

        val help = next(viewModel.events) { viewModel.handleMenuItemClick("HELP_CENTER") } as Event.ShowHelpCenter
        assertTrue(help.helpCenterLink, help.helpCenterLink.startsWith("https://help.example.com/faq?order_id=10086"))
        assertEquals(listOf(DriverFaqEvent.DriverFaqTapped("taken_order_details", false, "sameday")), sent)

        assertEquals(Event.GoBack, next(viewModel.events) { viewModel.topAppBarLeftButtonIsClicked() })
    }
}
